/*
 * Emits a Long counter from start through end inclusive, one value per period after the initial
 * delay, then completes. IntervalObserver is both the Runnable that the scheduler repeats and the
 * Disposable that the downstream receives, so disposing it stops the ticks. The scheduling handle
 * is passed to DisposableHelper.mlvrn4BMyU together with the observer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalObservable extends Observable<Long> {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final long start;
    public final long end;

    public IntervalObservable(long start, long end, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void subscribeActual(Observer<? super Long> downstream) {
        IntervalObserver is = new IntervalObserver(downstream, start, end);
        // onSubscribe comes before scheduling, so the downstream holds the disposable before any
        // tick can run.
        downstream.onSubscribe(is);
        Scheduler sch = scheduler;
        // A WorkerOnlyScheduler is driven through a worker it creates, while any other scheduler
        // schedules the periodic task directly.
        if (sch instanceof WorkerOnlyScheduler) {
            Scheduler.Worker worker = sch.createWorker();
            DisposableHelper.mlvrn4BMyU(is, worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, initialDelay, period, unit);
            DisposableHelper.mlvrn4BMyU(is, d);
        }
    }


    public static final class IntervalObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

        private static final long serialVersionUID = 1891866368734007884L;

        public final Observer<? super Long> downstream;

        /**
         * Next value to emit, starting at start and growing by one after each tick that does not
         * finish the sequence.
         */
        public long count;

        public final long end;

        public IntervalObserver(Observer<? super Long> downstream, long start, long end) {
            this.downstream = downstream;
            this.count = start;
            this.end = end;
        }

        @Override
        public final void run() {
            // Ticks that arrive after disposal emit nothing and leave count unchanged.
            if (get() != DisposableHelper.DISPOSED) {
                long c = count;
                downstream.onNext(c);

                // end is inclusive: with start 3 and end 5, the ticks emit 3, 4 and 5, and the
                // tick that emits 5 disposes the observer and then completes. Disposing before
                // onComplete stops the scheduler from running further ticks.
                if (c == end) {
                    DisposableHelper.dispose(this);
                    downstream.onComplete();
                    return;
                }
                count = c + 1;
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
