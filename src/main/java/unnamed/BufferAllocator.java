/*
 * Picks a buffer size from currentSize, raises it to at least defaultSize, caps it at maxSize, and
 * allocates a buffer of that size through BufferUtils.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferAllocator {
    public int currentSize = 0;
    public int defaultSize = 4096;
    public final int maxSize = BufferUtils.MAX_SIZE;

    public final ByteBuffer getBuffer() {
        int bufferSize = Math.min(Math.max(this.currentSize, this.defaultSize), this.maxSize);
        return BufferUtils.allocate(bufferSize);
    }
}
