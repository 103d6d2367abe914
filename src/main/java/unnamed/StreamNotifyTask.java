/*
 * Named task that hands a newly opened HTTP/2 stream to its connection's listener. If the listener
 * throws IOException, the failure is logged with the connection name and the stream is closed with
 * PROTOCOL_ERROR, ignoring any error from that close.
 */
package unnamed;

import java.io.IOException;

public final class StreamNotifyTask extends NamedTask {


    public final Http2Stream stream;
    public final Http2Connection.Reader reader;

    public StreamNotifyTask(Http2Connection.Reader reader, Object[] objects, Http2Stream stream)
    {
        super("OkHttp %s stream %d", objects);
        this.reader = reader;
        this.stream = stream;
    }


    @Override
    public final void execute() {
        try {
            this.reader.connection.listener.onStream(this.stream);
        } catch (IOException e) {
            Platform.current.log(4, "Http2Connection.Listener failure for " + this.reader.connection.connectionName, e);

            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR);
            } catch (IOException ignored) {
            }
        }
    }
}
