/*
 * Contract for per-index access to formats, track types and track indices, with length() giving
 * the count, plus the owning TrackGroup.
 */
package unnamed;

public interface TrackGroupSource {
    com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c getFormat(int i);

    TrackGroup getTrackGroup();

    int getTrackIndexForFormat(int i);

    int getTrackType(int i);

    int length();
}
