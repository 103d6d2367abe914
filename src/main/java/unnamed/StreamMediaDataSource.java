/*
 * Adapts a stream to MediaDataSource by tracking the stream's current offset in position and
 * seeking only when a read asks for a different offset. getSize reports -1, meaning the size is
 * unknown, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final b61.vZAIUmffYj stream;

    public StreamMediaDataSource(b61.vZAIUmffYj stream) {
        this.stream = stream;
    }

    @Override
    public final void close() throws IOException {
    }

    @Override
    public final long getSize() throws IOException {
        return -1L;
    }

    @Override
    public final int readAt(long requestedPosition, byte[] bytes, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        } else if (requestedPosition < 0) {
            return -1;
        } else {
            try {
                if (this.position != requestedPosition) {
                    // A seek is allowed when the position is unknown (negative) or the target lies
                    // before position plus the bytes still available; for example, with position
                    // 100 and 50 bytes available, a request at 160 returns -1.
                    if (!(this.position < 0 || requestedPosition < this.position + ((long)this.stream.available()))) {
                        return -1;
                    }

                    this.stream.vZAIUmffYj(requestedPosition);
                    this.position = requestedPosition;
                }

                // length is clamped to available(), so a read never asks for more than the stream
                // reports.
                if (length > this.stream.available()) {
                    length = this.stream.available();
                }

                int bytesRead = this.stream.read(bytes, offset, length);
                if (bytesRead >= 0) {
                    this.position += (long)bytesRead;
                    return bytesRead;
                }
            } catch (IOException ignored) {
            }

            // An unknown position forces a seek on the next read.
            this.position = -1L;
            return -1;
        }
    }
}
