/*
 * Stores TrackGroups copied into an ImmutableList2, with equality and a lazily cached hash both
 * based on that list. Construction reports duplicate groups through ViewUtils.logThrowable instead
 * of throwing, so the duplicates stay stored.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.Bundleable;

public final class TrackGroupArray2 implements Bundleable {
    public final int length;
    public final ImmutableList2<TrackGroup> tracks;
    /**
     * 0 means the hash is not yet computed, so a list whose hash is itself 0 is recomputed on
     * every call.
     */
    public int hashCodeCache;
    public static final TrackGroupArray2 EMPTY = new TrackGroupArray2();

    public static final MultiModeHandler DEFAULT_POOL = new MultiModeHandler(5);

    public TrackGroupArray2(TrackGroup... groups) {
        this.tracks = ImmutableList2.copyOf(groups);
        this.length = groups.length;

        int i = 0;

        // This is a pairwise check over every i < j; for example, 3 groups compare (0,1), (0,2)
        // and (1,2), and each matching pair is logged separately.
        while(i < this.tracks.size()) {
            for(int j = i + 1; j < this.tracks.size(); ++j) {
                if (this.tracks.get(i).equals(this.tracks.get(j))) {
                    ViewUtils.logThrowable("", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            ++i;
        }
    }

    public final boolean equals(Object hc) {
        if (this == hc) {
            return true;
        } else if (hc != null && TrackGroupArray2.class == hc.getClass()) {
            TrackGroupArray2 other = (TrackGroupArray2)hc;
            return this.length == other.length && this.tracks.equals(other.tracks);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.tracks.hashCode();
        }

        return this.hashCodeCache;
    }

    public final int indexOf(TrackGroup group) {
        int index = this.tracks.indexOf(group);
        // Any negative result from the list is reported as -1, meaning not found.
        return index < 0 ? -1 : index;
    }

    public final TrackGroup get(int index) {
        return this.tracks.get(index);
    }

}
