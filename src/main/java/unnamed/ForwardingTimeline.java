/*
 * Abstract ExoPlayer Timeline that forwards every method shown to a wrapped timeline with the
 * arguments unchanged. Six of these forwards are final; getPeriod, getWindow, getIndexOfPeriod and
 * getUidOfPeriod are left open, so a subclass changes behavior only through those four.
 */
package unnamed;

public abstract class ForwardingTimeline extends com.google.android.exoplayer2.Timeline {
   /**
    * The wrapped timeline; it is the only state, and every call is answered from it.
    */
   public final com.google.android.exoplayer2.Timeline timeline;

   @Override
   public final int yUlEn2vg80(boolean shuffleModeEnabled) {
      return this.timeline.yUlEn2vg80(shuffleModeEnabled);
   }

   @Override
   public final int YbxzrqQE3y() {
      return this.timeline.YbxzrqQE3y();
   }

   @Override
   public final int F8qdfC7KDZ(boolean shuffleModeEnabled) {
      return this.timeline.F8qdfC7KDZ(shuffleModeEnabled);
   }

   @Override
   public final int xgPBpldabL() {
      return this.timeline.xgPBpldabL();
   }

   @Override
   public com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex, com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
      return this.timeline.getPeriod(periodIndex, period, setIds);
   }

   @Override
   public com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex, com.google.android.exoplayer2.Timeline.Window window, long defaultPositionProjectionUs) {
      return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      return this.timeline.getIndexOfPeriod(uid);
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      return this.timeline.getUidOfPeriod(periodIndex);
   }

   @Override
   public final int iQYRwilBue(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return this.timeline.iQYRwilBue(windowIndex, repeatMode, shuffleModeEnabled);
   }

   @Override
   public final int mqroZ5Ketj(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return this.timeline.mqroZ5Ketj(windowIndex, repeatMode, shuffleModeEnabled);
   }

   /**
    * Keeps the reference without copying, so what the wrapped timeline reports is what this one
    * reports.
    */
   public ForwardingTimeline(com.google.android.exoplayer2.Timeline timeline) {
      this.timeline = timeline;
   }
}
