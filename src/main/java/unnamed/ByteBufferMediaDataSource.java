/*
 * Exposes an in-memory ByteBuffer to Android's media framework as a random-access data source
 * whose size is the buffer limit.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] outBuffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }

        ((Buffer) this.buffer).position((int) position);
        // Clamps the request to the bytes left after the seek; for example, limit 100, position 90
        // and size 32 copy 10 bytes and return 10.
        size = Math.min(size, this.buffer.remaining());
        this.buffer.get(outBuffer, offset, size);
        return size;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final void close() {
        // Do nothing
    }
}
