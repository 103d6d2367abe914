/*
 * Routes many callback interfaces to one target object, with kind choosing the behaviour where one
 * method serves several uses. These uses are permission results for an in-app web view, player
 * listener events, push token and config successes, frame timing, and file or instance-id task
 * results. Each branch casts target, and often the argument, to the type it expects, so a kind
 * paired with the wrong target fails with ClassCastException. Methods that switch on kind ignore,
 * or send to a default branch, any kind they don't list.
 */
package unnamed

// Library code that was merged into ListenerDelegate (Sendbird, ExoPlayer and storyly's player listener
// sets, the frame release helper, Firebase Messaging / Performance / instance-id internals, the Haptik
// web view's mic permission): the served libraries hold it, so it is kept aside here and not compiled.


import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.widget.Toast
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import java.io.File
import java.io.IOException

class ListenerDelegateLibrary(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) :
    Continuation<Any?, Any?>,
    BundleConsumer,
    ListenerGroup.Event<Any?>,
    FrameReleaseHelper.DisplayHelper.Listener,
    ListenerCollection.Event<Any?>,
    com.google.android.exoplayer2.source.vLskkcEOI2.yUlEn2vg80,
    ClickHandler,
    ActionSheet.Listener,
    ResultRegistry.Callback<Any?>,
    com.sendbird.android.TTUtgHGbtj.mlvrn4BMyU {
    /**
     * Named values of kind matched by the when branches below; invoke matches its kinds 2, 3, 4, 7
     * and 8 by bare numbers instead.
     */
    private companion object {
        const val KIND_HAPTIK_PERMISSION = 0
        const val KIND_TOKEN_RESULT = 12
        const val KIND_PUSH_TOKEN = 13
        const val KIND_CONFIG_FETCH = 15
        const val KIND_REFRESH_CONFIG = 16
        const val KIND_BACK_PRESS = 19
        const val KIND_CLOSE = 20
        const val KIND_DATE_PICKER_CLOSE = 21
        const val KIND_HELP_BOOKING_STATUS_CLOSE = 22
    }

    /**
     * Passes the call on to target; a null target makes this a no-op.
     */
    override fun DAXN0HBf7c() {
        val delegate = target as com.sendbird.android.TTUtgHGbtj.mlvrn4BMyU?
        delegate?.DAXN0HBf7c()
    }

    /**
     * Only kind 0 is handled; for any other kind the result is ignored.
     */
    override fun onResultReceived(result: Any?) {
        when (kind) {
            KIND_HAPTIK_PERMISSION -> {
                val webView = target as HaptikWebView
                if (result as Boolean) {
                    webView.Tm4UbpW1Ue().grant(webView.Tm4UbpW1Ue().getResources())
                } else {
                    // On a denial on API 23 and later where a rationale should be shown, a toast
                    // points to the app settings and the method returns before deny is reached. In
                    // every other denial case deny is called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (webView.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                            Toast.makeText(
                                webView,
                                "Please grant Mic permission from the App Settings.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }
                    webView.Tm4UbpW1Ue().deny()
                }
            }
        }
    }

    /**
     * Kinds 2, 3, 4, 7 and 8 each read their payload from target and call the matching listener
     * method. Every other kind, the named constants included, casts the listener to
     * PlaybackEventListener and calls onPlaybackEvent.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            2 -> {
                val update = target as PlaybackUpdate
                (listener as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).yggwAhQSwA(update)
            }

            3 -> {
                val snapshot = target as PlaybackSnapshot
                (listener as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).ggQaKJjX11(snapshot.state)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val cues = target as List<Nothing>
                (listener as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).onCues(cues)
            }

            7 -> {
                val status = target as PlaybackStatus
                (listener as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onStaticMetadataChanged(status.staticMetadata)
            }

            8 -> {
                val player = target as com.google.android.exoplayer2.xgPBpldabL
                (listener as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onPlaylistMetadataChanged(player.OHkyJggVkZ)
            }

            else -> (listener as PlaybackEventListener).onPlaybackEvent()
        }
    }

    /**
     * Forwards the bundle unchanged to the consumer held by target.
     */
    override fun onBundle(bundle: Bundle?) {
        (target as BundleConsumerHolder).consumer.onBundle(bundle)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            KIND_PUSH_TOKEN -> {
                val messaging = target as FirebaseMessaging
                val topicSync = result as TopicSync
                val autoInit = messaging.jlFRFHM5KJ
                // Under the holder's lock, yUlEn2vg80() runs first, then F8qdfC7KDZ is read, with
                // the jlFRFHM5KJ() lookup used when it is null. The topic sync starts only if the
                // result is true.
                val autoInitEnabled = synchronized(autoInit) {
                    autoInit.yUlEn2vg80()
                    autoInit.F8qdfC7KDZ ?: autoInit.`this$0`.yUlEn2vg80_4.jlFRFHM5KJ()
                }
                if (autoInitEnabled) {
                    topicSync.startSyncIfNeeded()
                }
            }

            KIND_CONFIG_FETCH -> {
                // The Boolean, null included, goes as is to RemoteConfigManager's static handler
                // together with target.
                val activated = result as Boolean?
                RemoteConfigManager.yUlEn2vg80(
                    target as RemoteConfigManager,
                    activated
                )
            }

            KIND_REFRESH_CONFIG -> {
                (target as ConfigRefresher).refresh()
            }
        }
    }

    /**
     * At 90 Hz the duration is 1e9 / 90 = 11 111 111 ns after truncation and the offset is 11 111
     * 111 * 80 / 100 = 8 888 888 ns.
     */
    override fun setRefreshRate(display: Display?) {
        val frameReleaseHelper = target as FrameReleaseHelper
        if (display != null) {
            frameReleaseHelper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            frameReleaseHelper.vsyncOffsetNs = frameReleaseHelper.vsyncDurationNs * 80L / 100L
        } else {
            // No display known: both values become unset.
            frameReleaseHelper.vsyncDurationNs = -9223372036854775807L
            frameReleaseHelper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            KIND_TOKEN_RESULT -> {
                // A successful task deletes the stored file's directory and returns true whether
                // or not the delete worked; a failed task returns false.
                return if (task.isSuccessful) {
                    val result = task.result as StoredFile
                    result.getPath()
                    val file: File = result.getDirectory()
                    if (file.delete()) {
                        file.path
                    } else {
                        file.path
                    }
                    true

                } else {
                    task.exception
                    false
                }
            }

            else -> {
                // getResult rethrows an IOException the task failed with and wraps other failures
                // in RuntimeExecutionException. A null bundle counts as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The keys are checked in this order: registration_id, then unregistered, then
                // error. A bundle whose error is "RST" throws INSTANCE_ID_RESET, any other error
                // throws an IOException carrying its text, and a bundle with none of the three
                // keys throws SERVICE_NOT_AVAILABLE.
                return result.getString("registration_id")
                    ?: result.getString("unregistered")
                    ?: run {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        result.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
            }
        }
    }
}
