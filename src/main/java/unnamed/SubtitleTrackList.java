/*
 * The constructor copies the cues into an immutable list and keeps no reference to it. The static
 * block builds one instance from an empty list.
 */
package unnamed;

import java.util.List;

public final class SubtitleTrackList implements com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int defaultSize = ImmutableList2.DEFAULT_SIZE;
        new SubtitleTrackList(EmptyList.INSTANCE);
    }

    public SubtitleTrackList(List<SubtitleCue> cues) {
        ImmutableList2.copyOf(cues);
    }
}
