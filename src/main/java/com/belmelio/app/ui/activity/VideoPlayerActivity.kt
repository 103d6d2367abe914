package com.belmelio.app.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.exoplayer2.RWCR8ajbLh
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.k1Spc8fWJz
import com.google.android.exoplayer2.source.aNgOu9YURb
import com.belmelio.app.R
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_video_player.*
import unnamed.AllocatorConstants
import unnamed.Assertions
import unnamed.BadFeedbackClickListener
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher9
import unnamed.DataSourceFactory
import unnamed.ExtractorFactory
import unnamed.ListenerDelegate
import unnamed.PlayerEventListener

class VideoPlayerActivity : AnimatedActivity() {
    var player: RWCR8ajbLh? = null
    var mediaSource: aNgOu9YURb? = null
    lateinit var videoURL: String
    var flag = false
    var fullscreenIcon: ImageView? = null

    var playButton: ImageButton? = null
    var pauseButton: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
    }

    /**
     * Pausing only stops playback; the player and its media source stay held until onStop releases
     * them.
     */
    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The player is null after onStop, so this only restarts a player that onStart has built
        // and that is not already playing.
        player?.also {
            if (!it.isPlaying)
                it.playWhenReady = true
        }
    }

    /**
     * The player is built here rather than in onCreate because onStop releases it, so each visible
     * period starts with a new instance.
     */
    override fun onStart() {
        super.onStart()
        if (intent.hasExtra("extra_video_url")) {
            videoURL = intent.getStringExtra("extra_video_url")!!
        }
        if (videoURL.isEmpty()) {
            finish()
        }
        val builder = RWCR8ajbLh.yUlEn2vg80(this)
        // The builder flag must still be false before it is set; checkState throws otherwise.
        Assertions.checkState(!builder.xGfMAYD3kk)
        builder.xGfMAYD3kk = true
        player = RWCR8ajbLh(builder)


        AllocatorConstants.getUserAgent(this, "mediaPlayerSample")
        HashMap<String, String>()
        applicationContext

        val mediaItem = k1Spc8fWJz.yUlEn2vg80(videoURL)

        val context: Context = playerView.context

        var dataSourceFactory = DataSourceFactory(context, "exoplayer-examplestay")

        val extractorsFactory = ExtractorFactory()
        val mediaExtractorFactory = ListenerDelegate(extractorsFactory, 10)

        val drmLock = Any()
        val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.yUlEn2vg80()
        mediaItem.vZAIUmffYj!!
        val drmConfiguration: k1Spc8fWJz.DAXN0HBf7c? = mediaItem.vZAIUmffYj!!.F8qdfC7KDZ

        // DRM session manager for the item's DRM configuration, if any
        val drmSessionManager: com.google.android.exoplayer2.drm.F8qdfC7KDZ =
            if (drmConfiguration != null && AllocatorConstants.SDK_INT >= 18) {
                // A DRM manager is built only when the item has a DRM configuration and SDK_INT is
                // 18 or above; otherwise the default at the else branch is used.
                synchronized(drmLock) {
                    var manager: DefaultDrmSessionManager? = null
                    if (!AllocatorConstants.areEqual(drmConfiguration, null)) {
                        manager = com.google.android.exoplayer2.drm.yUlEn2vg80.yUlEn2vg80(drmConfiguration)
                    }
                    manager!!
                }
            } else {
                com.google.android.exoplayer2.drm.F8qdfC7KDZ.yUlEn2vg80
            }
        // 1024 * 1024 gives 1,048,576 bytes for the loading check interval.
        val DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024
        mediaSource = aNgOu9YURb(
            mediaItem, dataSourceFactory, mediaExtractorFactory,
            drmSessionManager, loadErrorHandlingPolicy, DEFAULT_LOADING_CHECK_INTERVAL_BYTES
        )
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.requestFocus()
        player?.playWhenReady = true
        player?.addListener(PlayerEventListener(this))
        mediaSource?.also {
            // The source must be set before prepare() below, or the player has nothing to load.
            player?.setMediaSource(it, true)
        }
        player?.prepare()

        playButton = playerView.findViewById(R.id.exo_play)
        pauseButton = playerView.findViewById(R.id.exo_pause)

        // Playback is already requested above, so only the pause control starts out visible.
        playButton?.visibility = View.GONE

        playButton?.setOnClickListener(ClickActionHandler(this,17))

        pauseButton?.setOnClickListener(ClickDispatcher9(this,15))

        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon)

        fullscreenIcon?.visibility = View.VISIBLE

        fullscreenIcon?.setOnClickListener(BadFeedbackClickListener(this,12))

    }

    override fun onStop() {
        // Release and drop all references together, so onResume does nothing until onStart builds
        // a new player.
        player?.also {
            it.release()
            player = null
            mediaSource = null
            playerView.player = null
        }
        super.onStop()
    }

}
