package unnamed

import android.view.View
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.google.android.exoplayer2.Player

/**
 * VideoPlayerActivity's player listener: when the video ends, the play control comes back (and the
 * pause control goes), as the pause click leaves them (ClickDispatcher9 case 15), so the video can be
 * started again.
 */
class VideoPlayerListener(private val activity: VideoPlayerActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            activity.playButton?.visibility = View.VISIBLE
            activity.pauseButton?.visibility = View.GONE
        }
    }
}
