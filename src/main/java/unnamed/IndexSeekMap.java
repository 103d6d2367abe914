/*
 * Growable seek index that pairs times with byte positions in two parallel lists, starting from
 * time 0 at the initial position. Each lookup runs a floor binary search, which finds the last
 * entry not after the target. Seek points search by time and time estimates search by position.
 * The duration field stays mutable, unlike the first time.
 */
package unnamed;

public final class IndexSeekMap implements ProgressiveSeekMap {
   public final LongArrayList timesUs = new LongArrayList();
   public final LongArrayList positions;
   public long durationUs;
   public final long firstTimeUs;

   @Override
   public final SeekMap.SeekPointPair getSeekPoints(long timeUs) {
      int index = Util.binarySearchFloor(this.timesUs, timeUs);
      long pointTimeUs = this.timesUs.get(index);
      SeekPoint seekPoint = new SeekPoint(pointTimeUs, this.positions.get(index));
      // A bracketing pair comes back only when the target falls between entries and a later entry
      // exists. An exact hit, or the last entry, gives the same point twice.
      if (pointTimeUs != timeUs && index != this.timesUs.size - 1) {
         SeekPoint nextSeekPoint = new SeekPoint(this.timesUs.get(index + 1), this.positions.get(index + 1));
         return new SeekMap.SeekPointPair(seekPoint, nextSeekPoint);
      } else {
         return new SeekMap.SeekPointPair(seekPoint, seekPoint);
      }
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   public final boolean isNearEnd(long timeUs) {
      // Returns true when the time is less than 100,000 microseconds past the last indexed time.
      // For example, a last entry of 5,000,000 and a query of 5,050,000 give true. Any time before
      // the last entry also gives true.
      return timeUs - this.timesUs.get(this.timesUs.size - 1) < (long)100000;
   }

   @Override
   public final long getFirstTimeUs() {
      return this.firstTimeUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getTimeUs(long position) {
      // Positions use the same floor search, so they must ascend just as the times do.
      int index = Util.binarySearchFloor(this.positions, position);
      return this.timesUs.get(index);
   }

   public IndexSeekMap(long durationUs, long initialPosition, long firstTimeUs) {
      this.durationUs = durationUs;
      this.firstTimeUs = firstTimeUs;
      this.positions = new LongArrayList();
      // This starting entry means both lists are non-empty from construction on.
      this.timesUs.add(0L);
      this.positions.add(initialPosition);
   }
}
