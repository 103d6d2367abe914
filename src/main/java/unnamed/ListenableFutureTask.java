/*
 * A FutureTask that also accepts completion listeners. Listeners added before the task finishes
 * are pushed onto a linked stack in the ExecutionList. When FutureTask calls done on completion,
 * done marks the list executed and runs that stack in insertion order. Listeners added after that
 * run immediately. The timed get clamps very long timeouts.
 */
package unnamed;

import com.google.common.cache.CacheLoader$yUlEn2vg80$yUlEn2vg80;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    public final ExecutionList listeners = new ExecutionList();

    public ListenableFutureTask(CacheLoader$yUlEn2vg80$yUlEn2vg80 callable) {
        super(callable);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        ExecutionList listeners = this.listeners;
        Checks.checkNotNull(executor, "Executor was null.");
        // The executed check and the push share the lock that done takes, so each listener is
        // either queued before done drains the list or run directly below, never dropped or run
        // twice.
        synchronized (listeners) {
            if (!listeners.executed) {
                listeners.head = new ExecutionList.Entry(runnable, executor, listeners.head);
                return;
            }
        }
        // Runs outside the lock, so the listener's executor is not invoked while the lock is held.
        ExecutionList.executeListener(runnable, executor);
    }

    @Override
    public final void done() {
        ExecutionList listeners = this.listeners;
        ExecutionList.Entry list;
        ExecutionList.Entry reversed;
        synchronized (listeners) {
            // A second call returns without running anything.
            if (listeners.executed) {
                return;
            }
            listeners.executed = true;
            list = listeners.head;
            reversed = null;
            // Detaching the head inside the lock lets the reversal and the listener calls happen
            // unlocked.
            listeners.head = null;
        }
        // Reverse the stack so listeners run in the order they were added
        ExecutionList.Entry next;
        for (; list != null; list = next) {
            next = list.next;
            list.next = reversed;
            reversed = list;
        }
        for (; reversed != null; reversed = reversed.next) {
            ExecutionList.executeListener(reversed.runnable, reversed.executor);
        }
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws TimeoutException, InterruptedException, ExecutionException {
        long timeoutNanos = unit.toNanos(timeout);
        // toNanos saturates at Long.MAX_VALUE, so an enormous timeout such as Long.MAX_VALUE days
        // becomes Long.MAX_VALUE nanoseconds and is then clamped to this bound.
        if (timeoutNanos <= 2147483647999999999L) {
            return super.get(timeout, unit);
        }
        return super.get(Math.min(timeoutNanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }
}
