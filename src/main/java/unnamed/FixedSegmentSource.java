/*
 * Presents a fixed list of cues as a subtitle with a single event at time zero. Every non-negative
 * time returns the whole list, and negative times return none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FixedSegmentSource implements Subtitle {
   public final List<Cue> segments;

   public FixedSegmentSource(ArrayList playbackSegments) {
      this.segments = Collections.unmodifiableList(playbackSegments);
   }

   @Override
   public final List<Cue> getCues(long timeUs) {
      List<Cue> list;
      if (timeUs >= 0L) {
         list = this.segments;
      } else {
         list = Collections.emptyList();
      }
      return list;
   }

   @Override
   public final long getEventTime(int index) {
      Assertions.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public final int getEventTimeCount() {
      return 1;
   }

   @Override
   public final int getNextEventTimeIndex(long timeUs) {
      int index;

      // Example: at -5 the next event is index 0, at time 0; at 0 or later there is none,
      // signalled by -1.
      if (timeUs < 0L) {
         index = 0;
      } else {
         index = -1;
      }
      return index;
   }
}
