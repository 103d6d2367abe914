/*
 * Returns the player's current playback error, which ExoPlayer reports as null when there is none.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public final class PlayerErrors {
    public static PlaybackException getPlaybackError(ExoPlayer exoPlayer) {
        return exoPlayer.getPlayerError();
    }
}
