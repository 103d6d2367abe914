/*
 * Observable that, for each subscriber, subscribes its stored source with the observer wrapped in
 * a cs6.
 */
package unnamed;

public final class ObservableWrapper<T> extends oeeo4HUDJz<T, T> {
    public ObservableWrapper(in4<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(tt4<? super T> observer) {
        this.eeCMkibgkg.subscribe(new cs6(observer));
    }
}
