/*
 * Mutates the passed platform builder in place and returns nothing.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

// Static wrappers for android.media.metrics builder calls.
public final class MetricsBuilders {
    /**
     * drmType is passed through unchanged, without validation.
     */
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
    /**
     * Ignores any earlier state and always sets the track state to off.
     */
    public static void setDefaultTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }
}
