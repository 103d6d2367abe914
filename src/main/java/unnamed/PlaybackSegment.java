/*
 * Abstract type exposing a media item key, a timestamp and segment info.
 */
package unnamed;

public abstract class PlaybackSegment {
    public abstract ContextKey getMediaItem();

    public abstract long getTimestampUs();

    public abstract Segment getSegmentInfo();
}
