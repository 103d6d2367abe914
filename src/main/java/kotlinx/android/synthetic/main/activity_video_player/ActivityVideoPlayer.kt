package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import com.belmelio.app.R

/*
 * The view properties of activity_video_player.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Activity.playerView: com.google.android.exoplayer2.ui.StyledPlayerView get() = findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.playerView)!!
