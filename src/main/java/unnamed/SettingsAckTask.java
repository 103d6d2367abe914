/*
 * A named task that, when executed, passes the reader's outer context to that context's listener.
 */
package unnamed;

public final class SettingsAckTask extends NamedTask {

    public final CallContext.Reader reader;

    public SettingsAckTask(CallContext.Reader reader, Object... args) {
        // args fill the %s in the task name.
        super("OkHttp %s settings", args);
        this.reader = reader;
    }

    // Hands the reader's owning connection to its listener
    @Override
    public final void execute() {
        final CallContext context = reader.outer;
        context.listener.onSettings(context);
    }
}
