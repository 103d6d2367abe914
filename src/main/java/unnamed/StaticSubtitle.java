/*
 * Presents a fixed cue list as a subtitle with one event at time zero, returning the same cues for
 * every time.
 */
package unnamed;

import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List<Cue2> cues;

    public StaticSubtitle(List<Cue2> cues) {
        this.cues = cues;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // The lone event sits at time 0, so no later index is reported for any time.
        return -1;
    }

    @Override
    public final List<Cue2> getCues(long timeUs) {
        return this.cues;
    }
}
