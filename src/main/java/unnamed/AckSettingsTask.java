/*
 * Merges a peer's settings into the connection's stored peer settings and sends the result through
 * the writer's applyAndAckSettings. It then shifts each open stream's send window by the change in
 * initial window size, and finally posts a SettingsAckTask. The writer lock is taken before the
 * connection lock and is held through the write. Stream windows are changed only after both locks
 * are released.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class AckSettingsTask extends NamedTask {
    public final Http2Session.ReaderTask readerTask;
    public final boolean clearPrevious = false;
    public final Http2Settings settings;

    public AckSettingsTask(Http2Session.ReaderTask readerTask, Object[] args, Http2Settings settings) {
        super("OkHttp %s ACK Settings", args);
        this.readerTask = readerTask;
        this.settings = settings;
    }

    // Applies the peer's new settings, acknowledges them and widens the write windows of open streams.
    @Override
    public final void execute() {
        long delta;
        Http2StreamState[] streamsToNotify;
        Http2Session.ReaderTask reader = this.readerTask;
        boolean clear = this.clearPrevious;
        Http2Settings newSettings = this.settings;
        synchronized (reader.connection.writer) {
            synchronized (reader.connection) {
                // This value is read before the merge so that the change in window size can be
                // found afterwards.
                int priorWindowSize = reader.connection.peerSettings.getInitialWindowSize();
                if (clear) {
                    Http2Settings peerSettings = reader.connection.peerSettings;
                    peerSettings.mask = 0;
                    Arrays.fill(peerSettings.values, 0);
                }
                Http2Settings peerSettings = reader.connection.peerSettings;
                // Only entries whose bit is set in the new mask are copied. With a mask of
                // 0b10000, only values[4] is copied, and every other stored entry keeps its value.
                for (int i = 0; i < 10; i++) {
                    boolean isSet = true;
                    if (((1 << i) & newSettings.mask) == 0) {
                        isSet = false;
                    }
                    if (isSet) {
                        peerSettings.set(i, newSettings.values[i]);
                    }
                }
                int newWindowSize = reader.connection.peerSettings.getInitialWindowSize();
                // A result of -1 or an unchanged size leaves the streams alone. A rise from 65535
                // to 131070 gives a delta of 65535.
                if (newWindowSize == -1 || newWindowSize == priorWindowSize) {
                    delta = 0;
                    streamsToNotify = null;
                } else {
                    delta = (long) (newWindowSize - priorWindowSize);
                    if (!reader.connection.streams.isEmpty()) {
                        // The snapshot is taken under the connection lock, so the loop below can
                        // walk the streams without holding that lock.
                        streamsToNotify = (Http2StreamState[]) reader.connection.streams.values().toArray(new Http2StreamState[reader.connection.streams.size()]);
                    } else {
                        streamsToNotify = null;
                    }
                }
            }
            try {
                reader.connection.writer.applyAndAckSettings(reader.connection.peerSettings);
            } catch (IOException e) {
                Http2Session session = reader.connection;
                // A failed write fails the whole connection instead of propagating, and the stream
                // windows below are still adjusted.
                session.failConnection();
            }
        }
        if (streamsToNotify != null) {
            for (Http2StreamState stream : streamsToNotify) {
                synchronized (stream) {
                    stream.bytesLeftInWriteWindow += delta;
                    // Waiting threads are woken only when the window grows; a negative delta just
                    // shrinks it.
                    if (delta > 0) {
                        stream.notifyAll();
                    }
                }
            }
        }
        Http2Session.listenerExecutor.execute(new SettingsAckTask(reader, reader.connection.connectionName));
    }
}
