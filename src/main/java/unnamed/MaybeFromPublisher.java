package unnamed;

/**
 * Subscribes its observers directly to the wrapped source.
 *
 * @param <T> the value type
 */
public final class MaybeFromPublisher<T> extends MaybeBase<T> {

    public final SingleSource<T> source;

    public MaybeFromPublisher(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }


}
