/*
 * Presents only the first length bytes of a shared array as a byte string, so size and checked
 * reads use that length rather than the array's.
 */
package unnamed;

public final class ByteArrayView extends LiteralByteString {
    public final int length;

    public ByteArrayView(byte[] buffer, int length) {
        super(buffer);
        ByteString3.checkRange(0, length, buffer.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int i = this.length;
        // This single test catches both bounds. With length 5, index 5 gives 5 - 6 = -1, and any
        // negative index sets the sign bit, so the OR is negative in either case.
        if (((i - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(ConfigUtils.concatInt("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + i);
        }
        return this.bytes[index];
    }

    @Override
    public final byte unsafeByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void touch() {
    }
}
