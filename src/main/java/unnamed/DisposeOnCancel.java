/*
 * Cancellation node that reports the job it belongs to. Whether invoked as a handler or asked to
 * cancel its parent, it passes the result of getJob() to the stored observer's onEvent. canCancel
 * asks that same job whether a child's cancellation with the given cause is accepted.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class DisposeOnCancel extends CancellingNode implements ChildHandle {
    @NotNull
    public final EventObserver observer;

    public DisposeOnCancel(@NotNull OwnerJob job) {
        // The OwnerJob is stored as the observer, which compiles only because OwnerJob is also an
        // EventObserver.
        this.observer = job;
    }

    @Override
    public final Object invoke(Object cause) {
        // Handler entry point; the argument is cast to Throwable, so a non-Throwable argument
        // fails with ClassCastException.
        cancelParent((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canCancel(@NotNull Throwable cause) {
        return this.getJob().childCancelled(cause);
    }

    @Override
    public final void cancelParent(Throwable cause) {
        OwnerJob job = this.getJob();
        // The observer receives only the job; the cause given to this method does not reach it.
        this.observer.onEvent(job);
    }
}
