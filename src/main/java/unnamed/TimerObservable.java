/*
 * Emits 0L and then completes, once, after delay in unit on the given scheduler. Each subscription
 * creates a TimerDisposable, hands it to the observer and schedules it, then stores the scheduled
 * task's handle in the disposable's reference so that disposing can reach it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends in4<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final lk6 scheduler;

    public static final class TimerDisposable extends AtomicReference<su0> implements su0, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        public final tt4<? super Long> observer;

        public TimerDisposable(tt4<? super Long> observer) {
            this.observer = observer;
        }

        @Override
        public final void dispose() {
            wu0.u8DNSCV9wE(this);
        }

        @Override
        public final void run() {
            // Skips emission if the observer already disposed; after onNext the reference is
            // swapped away from the scheduled task before completing.
            if (get() != wu0.DISPOSED) {
                observer.onNext(0L);
                lazySet(EmptyObserver.INSTANCE);
                observer.onComplete();
            }
        }
    }

    public TimerObservable(long delay, TimeUnit unit, lk6 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(tt4<? super Long> observer) {

        TimerDisposable disposable = new TimerDisposable(observer);
        // onSubscribe comes before scheduling, so the observer can dispose even before a task
        // handle exists.
        observer.onSubscribe(disposable);
        su0 task = scheduler.DAXN0HBf7c(disposable, delay, unit);
        // Store the scheduled task only if nothing was set yet; cancel it if the timer was already disposed.
        boolean installed;
        while (true) {
            if (disposable.compareAndSet(null, task)) {
                installed = true;
                break;
            }
            // If compareAndSet failed because a value was already present, this check sees it and
            // stops; otherwise the loop retries.
            if (disposable.get() != null) {
                installed = false;
                break;
            }
        }
        if (!installed && disposable.get() == wu0.DISPOSED) {
            task.dispose();
        }
    }
}
