package unnamed;

/**
 * Passes subscriptions on to a wrapped source.
 *
 * @param <T> the value type
 */
public final class DelegatingObservable<T>
        extends ox6<T> {

    public final ez6<T> source;

    public DelegatingObservable(ez6<T> source) {

        this.source = source;
    }

    @Override
    public final void subscribeActual(ky6<? super T> observer) {
        // Every subscriber goes straight to the source; this class keeps no state between
        // subscriptions.
        source.subscribe(observer);
    }

}
