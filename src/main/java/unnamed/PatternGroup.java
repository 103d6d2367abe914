/*
 * A pattern-match candidate for a named group that keeps child entries and a name map. Its match
 * always succeeds without consuming text. It records itself as the matched node and stores the
 * index at slot 1 of the context's group bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PatternGroup extends Candidate {
    public int count;
    public final ArrayList children = new ArrayList<>();
    public int limit;
    public final HashMap names = new HashMap<>();
    public final String groupName;

    @Override
    public final boolean matches(MatchContext context, CharSequence text, int index) {
        int slot = 1;
        context.matchedNode = this;
        context.groupBounds[slot] = index;
        return true;
    }

    @Override
    public final void reset() {
        state = 0;
    }

    @Override
    public final boolean overlaps(Candidate other) {
        // Reports no overlap with any other candidate.
        return false;
    }

    public PatternGroup(String str) {
        this.groupName = str;
    }
}
