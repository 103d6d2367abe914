/*
 * Holds a byte array reference and an int offset in two final fields.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public final int offset;

    public ByteSegment(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
