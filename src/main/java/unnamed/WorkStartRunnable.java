/*
 * Deferred task that, when run, asks the processor's workProcessor to start the work spec with the
 * stored id and runtime extras; as a Runnable it can be queued on any executor.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkStartRunnable implements Runnable {
    public final WorkManagerCore processor;
    public final String workSpecId;
    public final WorkerParameters.RuntimeExtras runtimeExtras;

    public WorkStartRunnable(WorkManagerCore processor, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.processor.workProcessor.startWork(this.workSpecId, this.runtimeExtras);
    }
}
