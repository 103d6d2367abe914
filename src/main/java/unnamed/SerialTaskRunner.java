package unnamed;

import java.util.LinkedList;

/**
 * Runs queued TaskRunner2 steps one at a time and reports the overall outcome once to a downstream
 * callback. enqueue adds steps, and start, run or execute begins draining exactly once. Each step
 * receives a TaskHandle for this runner, and the next step is not started while awaitingCompletion
 * is true. The first exception thrown by a step ends the run with that exception, while an empty
 * queue with nothing pending ends it with a null result; setDone ensures only one of these
 * outcomes is reported.
 */
public final class SerialTaskRunner extends SettableCancelFuture implements TaskRunner2, Runnable, CancelableTask {
    /**
     * Set when a step is handed out; while true, drain starts no further steps.
     */
    public boolean awaitingCompletion;
    public StepCallback downstream;
    /**
     * Reentrancy guard: a drain call made while a step's execute is running returns at once,
     * leaving the outer loop to continue.
     */
    public boolean draining;
    public final LinkedList<TaskRunner2> pending = new LinkedList<>();
    public boolean started;

    public SerialTaskRunner(CompletionCallback callback) {
        this.downstream = callback;
    }

    /**
     * A second call to start, run or execute throws IllegalStateException.
     */
    public final void start() {
        if (this.started) {
            throw new IllegalStateException("already started");
        }
        this.started = true;
        drain();
    }

    public final void enqueue(TaskRunner2 worker) {
        LinkedList<TaskRunner2> linkedList = this.pending;
        // CancelableFuture steps get this runner as their parent before being queued.
        if (worker instanceof CancelableFuture) {
            ((CancelableFuture) worker).setParent(this);
        }
        linkedList.add(worker);
    }

    @Override
    public final void execute(TaskHandle registration) throws Exception {
        // The given handle replaces the callback passed to the constructor, so the outcome is
        // reported to whoever executes this runner as a step.
        this.downstream = registration;
        start();
    }

    public final void drain() {
        if (this.draining) {
            return;
        }
        while (true) {
            LinkedList<TaskRunner2> list = this.pending;
            // Draining stops when the queue is empty, a step is in flight, the runner is finished,
            // or it was cancelled.
            if (list.size() <= 0 || this.awaitingCompletion || this.done || isCancelled()) {
                break;
            }
            TaskRunner2 task = list.remove();
            try {
                this.draining = true;
                this.awaitingCompletion = true;
                task.execute(new TaskHandle(this));
            } catch (Exception e) {
                // setDone returns true only for the first completion, so a later failure or
                // success is not reported twice.
                if (setDone()) {
                    StepCallback callback = this.downstream;
                    if (callback != null) {
                        callback.onResult(e);
                    }
                }
            } finally {
                this.draining = false;
            }
        }
        // Success is reported only when no step is in flight and the runner is neither done nor
        // cancelled. Example: start with an empty queue skips the loop and immediately reports
        // onResult(null).
        if (this.awaitingCompletion) {
            return;
        }
        if (this.done) {
            return;
        }
        if (isCancelled()) {
            return;
        }
        if (setDone()) {
            StepCallback callback = this.downstream;
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    @Override
    public final void run() {
        start();
    }

    @Override
    public final boolean cancel() {
        if (!super.cancel()) {
            return false;
        }
        return true;
    }
}
