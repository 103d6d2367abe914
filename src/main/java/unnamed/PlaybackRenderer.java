/*
 * Contract for a playback component that manages track groups, playback state, seeking, volume and
 * its lifecycle from prepare through release. TrackGroupHolder bundles a track group with its type
 * and an array of track indices.
 */
package unnamed;

import java.util.List;

public interface PlaybackRenderer extends TrackGroupSource {
    interface RendererListener {}

    void flush();
    int findIndex(List list, long timeUs);
    int getState();
    boolean seekTo(int index, long positionUs);
    com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c getTimeline();
    void stop();
    int getRendererCount();
    boolean isPlaying(int index, long positionUs);
    void start();
    int getCurrentIndex();
    void pause();
    void release();
    void replaceTracks(long positionUs, long flags, List tracks, TrackSelection[] newSelections);
    Object getPlaybackState();
    void setVolume(float volume);
    void prepare();
    public final class TrackGroupHolder {
        public final int type;
        public final int[] tracks;
        public final TrackGroup trackGroup;

        public TrackGroupHolder(int type, TrackGroup trackGroup, int[] support) {
            // An empty array is reported through FlowLauncher.logThrowable with an
            // IllegalArgumentException.
            if (support.length == 0) {
                FlowLauncher.logThrowable("Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.trackGroup = trackGroup;
            this.tracks = support;
            this.type = type;
        }

        public TrackGroupHolder() {
            // Throwing null raises a NullPointerException, so this constructor never produces an
            // instance.
            throw null;
        }
    }
}
