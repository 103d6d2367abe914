/*
 * Stream operator that drops the first count items of a source and passes the rest on. Each
 * subscription builds its own SkipSubscriber with a fresh copy of count and subscribes it to the
 * source. The subscriber relays onSubscribe, completion, errors and disposal between the source
 * and the downstream observer.
 */
package unnamed;

public final class SkipFlowable<T> extends DelegatingTransform<T, T> {

    public final long count;

    public SkipFlowable(ObservableSource<T> observableSource, long count) {
        super(observableSource);
        this.count = count;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The counting state lives in the per-subscription subscriber, so two subscribers to the
        // same SkipFlowable each skip their own first count items.
        SkipSubscriber<T> skipSubscriber = new SkipSubscriber<>(observer, this.count);
        this.source.subscribe(skipSubscriber);
    }

    public static final class SkipSubscriber<T> implements Observer<T>, Disposable {
        /**
         * Items still to drop; it counts down to 0 and then stays there.
         */
        public long remaining;
        public final Observer<? super T> downstream;
        public Disposable upstream;

        public SkipSubscriber(Observer<? super T> observer, long count) {
            this.downstream = observer;
            this.remaining = count;
        }

        @Override
        public final void dispose() {
            // Valid only after onSubscribe has stored upstream; before that the field is null.
            this.upstream.dispose();
        }

        @Override
        public final void onComplete() {
            // Completion and errors pass through at once, even if fewer than count items arrived.
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        // Drops values until the skip count is used up, then forwards them.
        @Override
        public final void onNext(T t) {
            // Example with count 2 and items a, b, c: remaining goes from 2 to 1 on a and from 1
            // to 0 on b, and c is forwarded. A count of 0 forwards everything. A negative count
            // moves further from 0 on each item, so in practice nothing is forwarded.
            long j = this.remaining;
            if (j != 0) {
                this.remaining = j - 1;
            } else {
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The new upstream is kept, and the downstream is handed this subscriber, only when
            // validate accepts it against the current upstream value. The downstream then disposes
            // through this object.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
