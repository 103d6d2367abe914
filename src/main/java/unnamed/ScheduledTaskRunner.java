/*
 * Runs a task by passing the held presenter callback and the incoming handle to the shared task
 * state's execute method.
 */
package unnamed;

public final class ScheduledTaskRunner implements TaskRunner {
    public final HandlerRegistry2 handlerRegistry;
    public final TaskState state;
    public final MembershipPresenter callback;

    public ScheduledTaskRunner(HandlerRegistry2 handlerRegistry, TaskState state, MembershipPresenter callback) {
        this.handlerRegistry = handlerRegistry;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run(TaskHandle handle) throws Exception {
        // With a negative timeout the registry is never touched, so a null registry goes through
        // without any check.
        if (state.timeout >= 0L) {
            // fails fast if a timeout is set but no registry is present
            handlerRegistry.getClass();
        }
        state.execute(callback, handle);
    }
}
