/*
 * Parallel arrays for a run of entries (byte offsets, sizes, times in microseconds and flags), all
 * of one length, plus a total duration and the largest size.
 */
package unnamed;

public final class ChunkIndex2 {
   public final int length;
   public final long[] offsets;
   public final int[] sizes;
   public final int maxSize;
   public final long[] timesUs;
   public final int[] flags;
   public final long durationUs;
   public final kj7 source;

   /**
    * Starts at the index Util.binarySearch gives for timeUs and scans forward to the first entry
    * with flag bit 1 set, returning its index, or -1 if none follows.
    */
   public final int getIndexOfKeyframe(long timeUs) {
      long[] timesUs = this.timesUs;
      int index = Util.binarySearch(timesUs, timeUs, true);

      for(; index < timesUs.length; ++index) {
         if ((this.flags[index] & 1) != 0) {
            return index;
         }
      }

      return -1;
   }

   /**
    * Keeps the arrays by reference and passes each length-equality check to Logger3.checkArgument;
    * the last flag's bit 1 << 29 is set in the caller's own array, since nothing is copied.
    */
   public ChunkIndex2(kj7 source, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, long durationUs) {
      this.source = source;
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.timesUs = timesUs;
      this.flags = flags;
      this.durationUs = durationUs;
      Logger3.checkArgument(this.sizes.length == this.timesUs.length);
      Logger3.checkArgument(this.offsets.length == this.timesUs.length);
      Logger3.checkArgument(this.flags.length == this.timesUs.length);
      this.length = this.offsets.length;
      if (this.flags.length > 0) {
         // Marks the last entry.
         this.flags[this.flags.length - 1] |= 536870912;
      }

   }
}
