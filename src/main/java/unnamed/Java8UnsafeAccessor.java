/*
 * Memory accessor built on sun.misc.Unsafe. Byte and boolean writes go through UnsafeHolder
 * helpers chosen by the platform byte order. Float and double access reinterprets bits through the
 * int and long accessors. getBoolean reads the aligned 4-byte word that contains the offset and
 * takes out the one byte it needs.
 */
package unnamed;

import sun.misc.Unsafe;

public final class Java8UnsafeAccessor extends MemoryAccessor2 {
    public Java8UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        // The byte order flag decides which helper places the byte inside its word.
        if (UnsafeHolder.BIG_ENDIAN) {
            UnsafeHolder.putByteBigEndian(target, offset, value);
        } else {
            UnsafeHolder.putByteLittleEndian(target, offset, value);
        }

    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeHolder.BIG_ENDIAN) {
            // true is stored as byte 1 and false as byte 0.
            UnsafeHolder.putByteBigEndian(target, offset, value ? (byte) 1 : 0);
        } else {
            UnsafeHolder.putByteLittleEndian(target, offset, value ? (byte) 1 : 0);
        }

    }

    @Override
    public final float getFloat(Object target, long offset) {
        // Reads the 32-bit pattern at the offset and reinterprets it unchanged as a float.
        return Float.intBitsToFloat(this.getInt(target, offset));
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(this.getLong(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        // The word address is the offset with its low two bits cleared, and the shift picks the
        // byte inside it. For offset 6, the word is at 4; little-endian shifts by (6 & 3) << 3 =
        // 16, and big-endian shifts by (~6 & 3) << 3 = 8. Any nonzero byte reads as true.
        return UnsafeHolder.BIG_ENDIAN ? (byte) (UnsafeHolder.UNSAFE.getInt(target, ~3L & offset) >>> (int) ((~offset & 3L) << 3) & 255) != 0 : (byte) (UnsafeHolder.UNSAFE.getInt(target, ~3L & offset) >>> (int) ((offset & 3L) << 3) & 255) != 0;
    }
}
