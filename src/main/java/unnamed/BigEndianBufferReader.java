package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps a ByteBuffer and provides convenience methods for reading primitives with the big endian
 * ByteOrder.
 */
public final class BigEndianBufferReader {

    public final ByteBuffer buffer;

    public BigEndianBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        // Sets the order on the passed buffer itself, so other holders of it also read big endian.
        this.buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * A negative result or one past the limit throws IllegalArgumentException.
     */
    public final void skipBytes(@SuppressWarnings("SameParameterValue") int n) throws IOException {
        ((Buffer) this.buffer).position(this.buffer.position() + n);
    }

    public final long readUnsignedInt() throws IOException {
        // Masks to 32 bits, so bytes FF FF FF FF read as 4294967295, not -1.
        return this.buffer.getInt() & 0xffffffffL;
    }
}
