/*
 * Makes one decision for a ConstraintTrackingWorker: while holding the worker's rFzCvy14g3 lock, a
 * set AIUCEZprXH flag passes a new ListenableWorker.yUlEn2vg80.vZAIUmffYj to
 * SGt9mF7ePk.REBH49npUj. Otherwise the stored completer goes to SGt9mF7ePk.mqroZ5Ketj.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintCheckTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final Completer completer;

    public ConstraintCheckTask(ConstraintTrackingWorker constraintTrackingWorker, Completer completer) {
        this.worker = constraintTrackingWorker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Holding the lock makes reading the flag and the call that follows one step for any other
        // code that locks the same object.
        synchronized (this.worker.rFzCvy14g3) {
            if (this.worker.AIUCEZprXH) {
                this.worker.SGt9mF7ePk.REBH49npUj(new ListenableWorker.yUlEn2vg80.vZAIUmffYj());
            } else {
                this.worker.SGt9mF7ePk.mqroZ5Ketj(this.completer);
            }
        }
    }
}
