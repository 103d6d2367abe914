/*
 * Passes on the first item, then drops items until a timer scheduled on a scheduler worker clears
 * the throttled flag after the configured timeout. The observer extends AtomicReference to hold
 * the pending timer's Disposable, and downstream is wrapped in a SerializedObserver. With a one
 * second timeout and items at 0, 0.5 and 1.2 seconds, only the first and third reach downstream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstObservable<T> extends DelegatingTransform<T, T> {
    public final Scheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;

    public ThrottleFirstObservable(long interval, TimeUnit unit, ObservableSource delegate, Scheduler scheduler) {
        super(delegate);
        timeout = interval;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ThrottleFirstObserver<T> throttleObserver = new ThrottleFirstObserver<T>(new SerializedObserver<T>(observer), timeout, unit, scheduler.createWorker());
        delegate.subscribe(throttleObserver);
    }

    public static final class ThrottleFirstObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {
        private static final long serialVersionUID = 786994795061867455L;
        public Disposable upstream;
        public boolean done;
        /**
         * Volatile because run, executed by the worker, clears it while onNext reads it.
         */
        public volatile boolean throttled;
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public ThrottleFirstObserver(SerializedObserver downstream, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public final void dispose() {
            // Disposes both the source subscription and the worker, which also cancels any pending
            // timer.
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal error is handed to RxPlugins.reportUndeliverable instead of
            // downstream.
            if (done) {
                RxPlugins.reportUndeliverable(t);
                return;
            }

            done = true;
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public final void onNext(T value) {
            // Items arriving after a terminal event or inside the throttle window are dropped
            // silently.
            if (!throttled && !done) {
                throttled = true;
                downstream.onNext(value);
                // Cancels any earlier timer before storing the new one, so only one pending reset
                // exists.
                Disposable work = get();
                if (work != null) work.dispose();
                DisposableHelper.replace(this, worker.schedule(this, timeout, unit));
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void run() {
            throttled = false;
        }
    }
}
