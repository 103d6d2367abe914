/*
 * Each subscription creates a fresh SingleElementObserver that sits between the source and the
 * emitter. It passes itself downstream as the Disposable, so disposing downstream reaches the
 * source subscription.
 */
package unnamed;

/**
 * Signals the last value of the source on completion, or completion when there was none.
 *
 * @param <T> the value type
 */
public final class MaybeToObservable<T> extends MaybeSourceBase<T> {

    public final SingleSource<T> source;

    public MaybeToObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(MaybeEmitter<? super T> observable) {
        SingleElementObserver<T> parent = new SingleElementObserver<>(observable);
        source.subscribe(parent);
    }

    public static final class SingleElementObserver<T> implements MaybeObserver<T>, Disposable {

        public final MaybeEmitter<? super T> downstream;

        /**
         * Overwritten by each onNext, so only the latest value survives; null means nothing has
         * arrived yet.
         */
        public T value;

        public Disposable upstream;

        public SingleElementObserver(MaybeEmitter<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final void onNext(T t) {
            value = t;
        }

        @Override
        public final void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            // Dropped so the pending value is not held after the error is forwarded.
            value = null;
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            if (v != null) {
                // Cleared before signalling so the observer no longer references a value it has
                // already delivered.
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public final void onSubscribe(Disposable s) {
            // The new Disposable is stored and this observer announced downstream only when
            // validate accepts it.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

    }
}
