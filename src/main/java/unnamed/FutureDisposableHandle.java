/*
 * Wraps a scheduled task's Future as a DisposableHandle, so disposing the handle cancels the task.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.jetbrains.annotations.NotNull;

public final class FutureDisposableHandle implements DisposableHandle
{
    @NotNull
    public final Future<?> future;
    
    public FutureDisposableHandle(@NotNull final ScheduledFuture future) {
        this.future = future;
    }
    
    @Override
    public final void dispose() {
        // Passing false lets a run already in progress finish, so only a task that has not started
        // is stopped.
        this.future.cancel(false);
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
