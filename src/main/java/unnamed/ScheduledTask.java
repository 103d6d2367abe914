/*
 * Declares a task contract joining release and load-state behaviour with copying, scheduling,
 * state queries, cancellation, registration and priority access.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScheduledTask extends Releasable, LoadableState {
    @NotNull
    ScheduledTask copy();

    @NotNull
    ScheduledTask schedule(@NotNull Dispatcher view, @NotNull Name name, int size);

    boolean isActive();

    boolean isClosed();

    boolean isCompleted();

    Cancellation getCancellation();

    @NotNull
    Registration getRegistration();

    int getPriority();
}
