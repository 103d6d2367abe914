/*
 * Sends upstream items downstream only while downstream has outstanding demand, and hands every
 * other item to a drop handler. The operator subscribes a BackpressureDropSubscriber to its
 * upstream with itself as that handler, and because its accept is empty, surplus items are
 * discarded. The subscriber's AtomicLong value serves as the demand count: request feeds it
 * through BackpressureUtil.addRequest, and each delivered item is counted off through produced.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class OnBackpressureDropOperator<T> extends TransformingSource<T, T> implements Consumer2<T> {

    /**
     * self is this operator, and it is handed to each subscriber as its drop handler.
     */
    public final OnBackpressureDropOperator self = this;

    public static final class BackpressureDropSubscriber<T> extends AtomicLong implements Handle<T>, Subscription {
        private static final long serialVersionUID = -6246093802440953054L;
        /**
         * The first terminal signal sets done, and after that every later item or signal is
         * ignored.
         */
        public boolean done;
        public final Consumer2<? super T> onDrop;
        public final Holder<? super T> downstream;
        public Subscription upstream;

        public BackpressureDropSubscriber(Holder holder, OnBackpressureDropOperator onBackpressureDropOperator) {
            this.downstream = holder;
            this.onDrop = onBackpressureDropOperator;
        }

        @Override // unnamed.Holder
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override // unnamed.Holder
        public final void onError(Throwable th) {
            if (this.done) {
                // An error that arrives after termination can't go downstream, so it is routed to
                // RxPlugins.handleUndeliverable.
                RxPlugins.handleUndeliverable(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override // unnamed.Holder
        public final void onNext(T t) {
            if (this.done) {
                return;
            }
            // Items arriving without outstanding demand go to the drop handler.
            if (get() != 0) {
                this.downstream.onNext(t);
                BackpressureUtil.produced(this, 1L);
                return;
            }
            try {
                this.onDrop.accept(t);
            } catch (Throwable th) {
                // If the drop handler throws, fatal errors are rethrown first. Otherwise upstream
                // is cancelled and the error ends the stream.
                AppUtils3.rethrowIfFatal(th);
                cancel();
                onError(th);
            }
        }

        @Override // unnamed.Holder
        public final void onSubscribe(Subscription subscription) {
            // setOnce rejects a second subscription. upstream is stored before downstream sees
            // this subscriber, so a cancel from downstream's onSubscribe reaches it.
            if (SubscriptionUtil.setOnce(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Upstream is asked for unbounded items, so pacing happens here by dropping items
                // rather than by limiting requests.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override // unnamed.Subscription
        public final void request(long j) {
            // Amounts rejected by SubscriptionUtil.validate never reach the demand count.
            if (SubscriptionUtil.validate(j)) {
                BackpressureUtil.addRequest(this, j);
            }
        }

        @Override // unnamed.Subscription
        public final void cancel() {
            this.upstream.cancel();
        }
    }

    /**
     * The operator's own drop handler does nothing, so dropped items are simply discarded.
     */
    @Override // unnamed.Consumer2
    public final void accept(T t) {
    }

    public OnBackpressureDropOperator(FlowableSource flowableSource) {
        super(flowableSource);
    }

    @Override // unnamed.FlowableSource
    public final void subscribeActual(Holder<? super T> holder) {
        this.upstream.subscribe(new BackpressureDropSubscriber(holder, this.self));
    }
}
