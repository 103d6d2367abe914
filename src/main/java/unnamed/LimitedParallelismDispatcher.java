/*
 * Queues runnables and drains them on a delegate dispatcher, with at most parallelism workers
 * running at once. Each worker is this object itself, handed to the delegate as a Runnable. The
 * worker count changes only under lock, while delay and timeout calls are forwarded to
 * delayedDelegate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Runs tasks on a delegate dispatcher with at most {@code parallelism} workers at a time.
 */
public final class LimitedParallelismDispatcher extends CoroutineDispatcherBase implements Runnable, DelaySupport {
    @NotNull
    public final CoroutineDispatcherBase delegate;
    public final DelaySupport delayedDelegate;
    @NotNull
    public final Object lock;
    public final int parallelism;
    private volatile int runningWorkers;
    @NotNull
    public final TaskQueue<Runnable> taskQueue = new TaskQueue<>();

    @Override
    public final void scheduleResumeAfterDelay(long j, @NotNull PendingContinuation continuation) {
        this.delayedDelegate.scheduleResumeAfterDelay(j, continuation);
    }

    @Override
    @NotNull
    public final DisposeHandle invokeOnTimeout(long j, @NotNull TimeoutBlock block, @NotNull CoroutineContext coroutineContext) {
        return this.delayedDelegate.invokeOnTimeout(j, block, coroutineContext);
    }

    public LimitedParallelismDispatcher(@NotNull BackingDispatcher backingDispatcher, int i) {
        this.delegate = backingDispatcher;
        this.parallelism = i;
        DelaySupport delay = null;
        if ((Object) backingDispatcher instanceof DelaySupport) {
            delay = (DelaySupport) (Object) backingDispatcher;
        }
        // Falls back to DefaultDelays.DEFAULT when the backing dispatcher does not support delays.
        this.delayedDelegate = delay == null ? DefaultDelays.DEFAULT : delay;
        this.lock = new Object();
    }

    @Override
    public final void dispatch(@NotNull CoroutineContext coroutineContext, @NotNull Runnable runnable) {
        // The task is queued first, so a worker that is already running picks it up even when no
        // new worker starts.
        this.taskQueue.addLast(runnable);
        // The unlocked read skips the lock when the limit is already reached. It is checked again
        // under the lock because another thread may start a worker in between. With parallelism 2
        // and 2 workers running, the task just waits in the queue.
        if (this.runningWorkers < this.parallelism) {
            synchronized (this.lock) {
                if (this.runningWorkers >= this.parallelism) {
                    return;
                }
                this.runningWorkers++;
            }
            // Called outside the lock, after the increment above has reserved the slot.
            this.delegate.dispatch(this, this);
        }
    }

    @Override
    public final void run() {
        while (true) {
            int i = 0;
            while (true) {
                Runnable task = this.taskQueue.removeFirstOrNull();
                if (task == null) {
                    break;
                }
                try {
                    task.run();
                } catch (Throwable th) {
                    Assertions.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                }
                i++;
                // Hand the thread back to the delegate after 16 tasks if it asks for a dispatch.
                if (i >= 16 && this.delegate.isDispatchNeeded(this)) {
                    // The worker keeps its slot on this path, because runningWorkers is not
                    // decremented.
                    this.delegate.dispatch(this, this);
                    return;
                }
            }
            // The decrement and the queue check share the lock with dispatch. If a task arrived
            // after the queue looked empty, the worker takes its slot back and drains again.
            synchronized (this.lock) {
                this.runningWorkers--;
                if (this.taskQueue.getSize() == 0) {
                    return;
                }
                this.runningWorkers++;
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
