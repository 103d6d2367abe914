/*
 * Reads and writes primitives at raw offsets in objects through Unsafe. Doubles and floats travel
 * as their long and int bit patterns, and single bytes and booleans go through byte-order-specific
 * helpers chosen by UnsafeHolder.bigEndian.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor2 {
   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      if(UnsafeHolder.bigEndian) {
         UnsafeHolder.putByteBigEndian(target, offset, value);
      } else {
         UnsafeHolder.putByteLittleEndian(target, offset, value);
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      // doubleToLongBits collapses every NaN to one canonical bit pattern before storing.
      this.putLong(target, offset, Double.doubleToLongBits(value));
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      this.putInt(target, offset, Float.floatToIntBits(value));
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      if(UnsafeHolder.bigEndian) {
         // True is written as byte 1 and false as byte 0.
         UnsafeHolder.putByteBigEndian(target, offset, (byte)(value?1:0));
      } else {
         UnsafeHolder.putByteLittleEndian(target, offset, (byte)(value?1:0));
      }
   }

   @Override
   public final float getFloat(Object target, long offset) {
      return Float.intBitsToFloat(this.getInt(target, offset));
   }

   @Override
   public final double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(this.getLong(target, offset));
   }

   @Override
   public final boolean getBoolean(Object target, long offset) {
      // Loads the aligned 4-byte int that contains the offset and shifts out the wanted byte:
      // little-endian shifts by (offset & 3) * 8, big-endian by (3 - (offset & 3)) * 8. For offset
      // 6, little-endian reads the int at 4 and shifts by 16; big-endian shifts by 8. Any nonzero
      // byte reads as true.
      return !UnsafeHolder.bigEndian?(byte)(UnsafeHolder.memoryAccessor.getInt(target, ~3L & offset) >>> (int)((offset & 3L) << 3) & 255) != 0:(byte)(UnsafeHolder.memoryAccessor.getInt(target, ~3L & offset) >>> (int)((~offset & 3L) << 3) & 255) != 0;
   }
}
