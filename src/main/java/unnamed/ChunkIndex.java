/*
 * Seek map over a table of chunks, given as parallel arrays of sizes, byte offsets, durations and
 * start times. getSeekPoints finds the chunk for a requested time and returns it either alone or
 * paired with the next chunk, so the target is bracketed. The total duration is worked out once in
 * the constructor from the last chunk.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
   public final int[] sizes;
   public final long[] offsets;
   public final long[] durationsUs;
   public final long[] timesUs;
   public final int length;
   public final long durationUs;

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final SeekMap.SeekPointPair getSeekPoints(long timeUs) {
      int chunkIndex = Util.binarySearch(this.timesUs, timeUs, true);
      long chunkTimeUs = this.timesUs[chunkIndex];
      SeekPoint seekPoint = new SeekPoint(chunkTimeUs, this.offsets[chunkIndex]);
      // Two different points come back only when the target lies strictly after the chunk's start
      // and a later chunk exists. An exact hit, or the last chunk, gives the same point twice.
      if (chunkTimeUs < timeUs && chunkIndex != this.length - 1) {
         SeekMap.SeekPointPair pair = new SeekMap.SeekPointPair(seekPoint, new SeekPoint(this.timesUs[chunkIndex + 1], this.offsets[chunkIndex + 1]));
         return pair;
      } else {
         return new SeekMap.SeekPointPair(seekPoint, seekPoint);
      }
   }

   public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
      this.sizes = sizes;
      this.offsets = offsets;
      this.durationsUs = durationsUs;
      this.timesUs = timesUs;
      // The other arrays are read up to this length, so each must be at least as long as sizes.
      this.length = this.sizes.length;
      // Duration is the last chunk's start plus its duration. For example, a start of 9,000,000
      // and a duration of 1,000,000 give 10,000,000. With no chunks it is 0.
      this.durationUs = this.length > 0 ? this.durationsUs[this.length - 1] + this.timesUs[this.length - 1] : 0L;
   }

   @Override
   public final String toString() {
      return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
   }
}
