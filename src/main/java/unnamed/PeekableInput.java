/*
 * Declares reading, skipping and peeking over a byte source that reports a length, a read position
 * and a separate peek position, which can be advanced and reset apart from reads.
 */
package unnamed;

import java.io.IOException;

public interface PeekableInput extends StreamSource {
    long getPeekPosition();

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

    long getLength();

    long getPosition();

    void advancePeek(int length) throws IOException;

    void resetPeekPosition();

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException;

    void skipFully(int length) throws IOException;

    void peekRange(int offset, int length, byte[] buffer) throws IOException;
}
