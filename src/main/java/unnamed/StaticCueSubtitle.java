/*
 * Subtitle timeline with a single event at time 0 whose cues apply from then on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticCueSubtitle implements Timeline
{
    public final List<Cue> cues;
    
    public StaticCueSubtitle(ArrayList cues) {
        // The list is wrapped read-only, but later changes to the passed list still show through
        // the view.
        this.cues=Collections.unmodifiableList(cues);
    }
    
    @Override
    public final int getEventTimeCount() {
        return 1;
    }
    
    @Override
    public final long getEventTime(int i) {
        Logger3.checkArgument(i==0);
        return 0L;
    }
    
    @Override
    public final int getEventIndex(long l) {
        // Gives the index of the first event after time l: 0 for negative times, or -1 when none
        // remains.
        return (l<0L)?0:-1;
    }
    
    @Override
    public final List<Cue> getCues(long l) {
        // Negative times come before the single event, so they get no cues.
        return (l>=0L)?this.cues:Collections.emptyList();
    }
}
