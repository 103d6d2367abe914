/*
 * A shared observable that gives each subscriber EmptyObserver.NEVER and signals nothing else.
 */
package unnamed;

public final class NeverObservable extends Observable<Object> {
    public static final NeverObservable INSTANCE = new NeverObservable();

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyObserver.NEVER);
    }
}
