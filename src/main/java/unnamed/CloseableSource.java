/*
 * An abstract byte source that opens as a readable stream and reports its size, where closing it
 * opens a fresh stream and closes that one.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableSource implements Closeable {
    public abstract ReadableStream openStream() throws IOException;

    public abstract long size() throws IOException;

    @Override
    public final void close() throws IOException {
        openStream().close();
    }
}
