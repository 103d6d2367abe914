/*
 * Maps a sorted list of event times to cue lists kept at the same indexes, and answers which event
 * follows a given time and which cues apply at it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link Timeline} of cue groups, one group per event time.
 */
public final class CueTimeline implements Timeline {

  public final List<List<Cue>> cues;
  public final List<Long> eventTimesUs;

  /**
   * eventTimesUs must be sorted ascending for the binary searches below.
   */
  public CueTimeline(ArrayList cues, ArrayList eventTimesUs) {
    this.cues = cues;
    this.eventTimesUs = eventTimesUs;
  }

  @Override
  public final int getEventCount() {
    return eventTimesUs.size();
  }

  @Override
  public final long getEventTimeUs(int eventIndex) {
    Assertions.checkArgument(eventIndex >= 0);
    Assertions.checkArgument(eventIndex < eventTimesUs.size());
    return eventTimesUs.get(eventIndex);
  }

  @Override
  public final int indexOfNextEvent(long timeUs) {
    Long time = timeUs;
    int nextEventIndex = Collections.binarySearch(eventTimesUs, time);
    if (nextEventIndex < 0) {
      // A negative result encodes the insertion point as -(point)-1, and complementing it gives
      // the first later event; for times [0,5,9] and 6, the search returns -3 and ~(-3) is 2.
      nextEventIndex = ~nextEventIndex;
    } else {
      // Skip past every event at exactly this time.
      int size = eventTimesUs.size();
      while (++nextEventIndex < size && eventTimesUs.get(nextEventIndex).compareTo(time) == 0) {}
    }
    // -1 means no event lies strictly after timeUs.
    return nextEventIndex < eventTimesUs.size() ? nextEventIndex : -1;
  }

  @Override
  public final List<Cue> getCues(long timeUs) {
    int index = Util.findIndex(eventTimesUs, timeUs, false);
    // With no matching index, callers get an empty list rather than null.
    return index == -1 ? Collections.emptyList() : cues.get(index);
  }
}
