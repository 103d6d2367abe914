/*
 * Plays one video from a URL given in the launching intent, in an ExoPlayer that the player view
 * shows with its own controls. The player is built in onStart and released in onStop, so each
 * visible period gets a fresh player, and onStop nulls the fields. onPause and onResume only
 * switch playWhenReady on the current player, if one exists. Play, pause and fullscreen controls
 * are found inside the player view once the player is attached.
 */
package com.belmelio.app.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.belmelio.app.R
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_video_player.*
import unnamed.BadFeedbackClickListener
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher9
import unnamed.VideoPlayerListener

class VideoPlayerActivity : AnimatedActivity() {
    var player: ExoPlayer? = null
    var mediaSource: MediaSource? = null
    /**
     * Set only in onStart; if a later start has no extra, the value from the previous start is
     * kept.
     */
    lateinit var videoURL: String
    var flag = false
    var fullscreenIcon: ImageView? = null

    var playButton: ImageButton? = null
    var pauseButton: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
    }

    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Player is null when onStart finished early or after onStop, so nothing happens then.
        player?.also {
            if (!it.isPlaying)
                it.playWhenReady = true
        }
    }

    override fun onStart() {
        super.onStart()
        if (intent.hasExtra("extra_video_url")) {
            videoURL = intent.getStringExtra("extra_video_url")!!
        }
        // Covers a first start without the extra, where the lateinit field was never assigned, as
        // well as an empty URL.
        if (!::videoURL.isInitialized || videoURL.isEmpty()) {
            finish()
            return
        }
        // A new player each start, since onStop released the previous one.
        player = ExoPlayer.Builder(this).build()

        val mediaItem = MediaItem.fromUri(videoURL)

        val context: Context = playerView.context

        var dataSourceFactory = DefaultDataSource.Factory(context)

        val extractorsFactory = DefaultExtractorsFactory()
        // Progressive source reads the URI as one media file through the default data source, with
        // the default container extractors.
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        playerView.player = player
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.requestFocus()
        player?.playWhenReady = true
        player?.addListener(VideoPlayerListener(this))
        mediaSource?.also {
            // Passing true resets the position, so each start plays from the beginning.
            player?.setMediaSource(it, true)
        }
        // Loading begins here; because playWhenReady is already true, playback starts once enough
        // is buffered.
        player?.prepare()

        playButton = playerView.findViewById(R.id.exo_play)
        pauseButton = playerView.findViewById(R.id.exo_pause)

        // Playback starts automatically, so only the pause control shows at first.
        playButton?.visibility = View.GONE

        playButton?.setOnClickListener(ClickActionHandler(this,17))

        pauseButton?.setOnClickListener(ClickDispatcher9(this,15))

        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon)

        fullscreenIcon?.visibility = View.VISIBLE

        fullscreenIcon?.setOnClickListener(BadFeedbackClickListener(this,12))

    }

    override fun onStop() {
        player?.also {
            // Frees the decoder and network resources, and detaching the view keeps it from
            // holding a released player.
            it.release()
            player = null
            mediaSource = null
            playerView.player = null
        }
        super.onStop()
    }

}
