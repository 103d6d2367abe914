/*
 * Named task that, when run through computeValue, passes the settings held in the ObjectRef to the
 * HTTP/2 connection listener's onSettings and returns -1.
 */
package unnamed;

public final class PeriodicRunnableTask extends NamedNode {
    public final Http2Connection.Http2Reader owner;
    public final ObjectRef task;

    public PeriodicRunnableTask(String str, Http2Connection.Http2Reader http2Reader, ObjectRef settings) {
        super(str, true);
        owner = http2Reader;
        task = settings;
    }

    @Override
    public final long computeValue() {
        Http2Connection connection = owner.connection;
        connection.listener.onSettings(connection, (Settings2) task.element);
        return -1;
    }
}
