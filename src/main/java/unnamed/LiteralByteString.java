/*
 * Byte string backed directly by the array passed to the constructor, which is stored as given
 * rather than copied. Element access, size, decoding, UTF-8 validation, equality, hashing and
 * writing all read that array.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class LiteralByteString extends AbstractAdapterBase {

   public final byte[] bytes;


    public LiteralByteString(byte[] bytes) {
        // Forces a NullPointerException here for a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte byteAtIndex(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    // Bytes 0 to 47 of this string.
    @Override
    public final LiteralByteString substring() {
        // Length of the 0 to 47 range, validated against size(); an empty range returns the shared
        // EMPTY instance instead of a new view.
        int length = ByteString3.checkRange(0, 47, size());
        if (length == 0) {
            return ByteString3.EMPTY;
        }
        return new ByteArrayView(this.bytes, length);
    }

    @Override
    public final String toString(Charset charset) {
        return new String(this.bytes, 0, size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        int length = size();
        return Utf8.isValid(this.bytes, 0, length);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Objects that are not ByteString3 never compare equal, and strings of different sizes are
        // rejected before any bytes are read.
        if (!(other instanceof ByteString3)) {
            return false;
        }
        if (size() != ((ByteString3) other).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (other instanceof LiteralByteString) {
            LiteralByteString that = (LiteralByteString) other;
            // A hash of 0 means it has not been computed yet, so the early exit needs both hashes
            // to be nonzero.
            int thisHash = this.hash;
            int thatHash = that.hash;
            // Both hashes already computed and different: contents differ.
            if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                return false;
            }
            int length = size();
            if (length > that.size()) {
                throw new IllegalArgumentException("Length too large: " + length + size());
            }
            if (length > that.size()) {
                throw new IllegalArgumentException(StringConcat.concat("Ran off end of other: 0, ", length, ", ",
                        that.size()));
            }
            // No-op in this class; it is called on the other string before its bytes are read.
            that.touch();
            boolean equal = true;
            int i = 0;
            int j = 0;
            // Scans the two arrays in step and stops at the first mismatching byte.
            while (i < length) {
                if (this.bytes[i] != that.bytes[j]) {
                    equal = false;
                    break;
                }
                i++;
                j++;
            }
            return equal;
        }
        // Other ByteString3 kinds decide equality themselves, with the roles swapped.
        return other.equals(this);
    }

    @Override
    public final int partialHash(int h, int length) {
        Charset charset = ByteUtils.UTF_8;
        int h2 = h;
        for (int i = 0; i < length; i++) {
            // For example, h = 1 and bytes {2, 3} with length 2 give 1*31+2 = 33, then 33*31+3 =
            // 1026.
            h2 = (h2 * 31) + this.bytes[i];
        }
        return h2;
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        ((CodedByteOutput) output).writeRawBytes(this.bytes, size());
    }

    public void touch() {
    }
}
