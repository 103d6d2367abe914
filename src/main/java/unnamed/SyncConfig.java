/*
 * Immutable position, duration and range in microseconds, plus four state flags, all validated on
 * construction. The with methods return this when the value is unchanged; otherwise they build a
 * copy that runs the same constructor checks.
 */
package unnamed;

public final class SyncConfig {
   public final SyncSource.Mode mode;
   public final long positionUs;
   public final long durationUs;
   public final long startUs;
   public final long endUs;
   public final boolean dynamic;
   public final boolean seekable;
   public final boolean ended;
   public final boolean isLive;

   public SyncConfig(SyncSource.Mode mode, long positionUs, long durationUs, long startUs, long endUs, boolean dynamic, boolean seekable, boolean ended, boolean isLive) {
      boolean valid;
      // Live requires seekable, so isLive true with seekable false fails the check.
      if (!isLive || seekable) {
         valid = true;
      } else {
         valid = false;
      }

      Logger3.checkArgument(valid);
      // Ended likewise requires seekable.
      if (!ended || seekable) {
         valid = true;
      } else {
         valid = false;
      }

      Logger3.checkArgument(valid);
      // Dynamic excludes the other three flags. Dynamic together with seekable, ended or isLive
      // fails the check.
      if (!dynamic || !seekable && !ended && !isLive) {
         valid = true;
      } else {
         valid = false;
      }

      Logger3.checkArgument(valid);
      this.mode = mode;
      this.positionUs = positionUs;
      this.durationUs = durationUs;
      this.startUs = startUs;
      this.endUs = endUs;
      this.dynamic = dynamic;
      this.seekable = seekable;
      this.ended = ended;
      this.isLive = isLive;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Requires the exact class. Every field takes part, and mode is compared through
      // Util.areEqual.
      if (o != null && SyncConfig.class == o.getClass()) {
         SyncConfig other = (SyncConfig)o;
         return this.positionUs == other.positionUs
               && this.durationUs == other.durationUs
               && this.startUs == other.startUs
               && this.endUs == other.endUs
               && this.dynamic == other.dynamic
               && this.seekable == other.seekable
               && this.ended == other.ended
               && this.isLive == other.isLive
               && Util.areEqual(this.mode, other.mode);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Starts from 17 * 31 = 527 and folds in each field with factor 31. The (int) casts keep
      // only the low 32 bits of each long, so longs that differ only above bit 31 hash alike.
      return ((((((((this.mode.hashCode() + 527) * 31 + (int)this.positionUs) * 31 + (int)this.durationUs) * 31 + (int)this.startUs) * 31 + (int)this.endUs) * 31 + (this.dynamic ? 1 : 0)) * 31 + (this.seekable ? 1 : 0)) * 31 + (this.ended ? 1 : 0)) * 31 + (this.isLive ? 1 : 0);
   }

   public final SyncConfig withPositionUs(long positionUs) {
      // Returning this when nothing changes avoids an allocation and keeps the same instance.
      return positionUs == this.positionUs ? this : new SyncConfig(this.mode, positionUs, this.durationUs, this.startUs, this.endUs, this.dynamic, this.seekable, this.ended, this.isLive);
   }

   public final SyncConfig withDurationUs(long durationUs) {
      return durationUs == this.durationUs ? this : new SyncConfig(this.mode, this.positionUs, durationUs, this.startUs, this.endUs, this.dynamic, this.seekable, this.ended, this.isLive);
   }
}
