/*
 * Delays subscribing to a single-value source until an inner observer receives onComplete.
 * Subscribing wraps the downstream observer together with the source and hands the wrapper to the
 * scheduler field's onMetadata. The wrapper gives downstream itself as the disposable and passes
 * errors straight through. On completion it subscribes the source with an hd6 built from itself
 * and the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class tx6<T> extends ox6<T> {
    public final ez6<T> source;
    public final MetadataListener scheduler;

    public tx6(SingleSourceHolder singleSourceHolder, MetadataListener metadataListener) {
        this.source = singleSourceHolder;
        this.scheduler = metadataListener;
    }

    @Override // unnamed.ox6
    public final void u8DNSCV9wE(ky6<? super T> singleObserver) {
        yUlEn2vg80<T> subscribeOnObserver = new yUlEn2vg80<>(singleObserver, this.source);
        this.scheduler.onMetadata(subscribeOnObserver);
    }

    public static final class yUlEn2vg80<T> extends AtomicReference<su0> implements tz, su0 {
        private static final long serialVersionUID = -8565274649390031272L;
        public final ky6<? super T> downstream;
        public final ez6<T> source;

        public yUlEn2vg80(ky6<? super T> singleObserver, ez6<T> single) {
            this.downstream = singleObserver;
            this.source = single;
        }

        @Override // unnamed.tz
        public final void onSubscribe(su0 disposable) {
            // Downstream gets this wrapper as its disposable only when wu0.mlvrn4BMyU returns true
            // for the incoming one.
            if (wu0.mlvrn4BMyU(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.su0
        public final void dispose() {
            wu0.u8DNSCV9wE(this);
        }

        @Override // unnamed.tz
        public final void onError(Throwable th) {
            // On error the source is not subscribed; the throwable goes straight to downstream.
            this.downstream.onError(th);
        }

        // Once the other source completes, subscribe the downstream to the source
        @Override // unnamed.tz
        public final void onComplete() {
            this.source.vZAIUmffYj(new hd6<>(this, this.downstream));
        }
    }
}
