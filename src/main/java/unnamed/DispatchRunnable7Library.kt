/*
 * Runs one of ten small tasks picked by kind, casting target and argument to the types each case
 * needs; a kind outside 0 to 9 does nothing. The cases share no state with each other. Cases 3 and
 * 4 wrap their work so that a throwable is passed to CrashShield.handleThrowable rather than
 * thrown, and they skip the work entirely while their class is reported as crashing.
 */
package unnamed

// Library code that was merged into DispatchRunnable7 (the Haptik web view's push token, MotionLayout's
// view tags, ExoPlayer audio, DRM and spherical view events, the Facebook SDK's app event queue and
// purchase history, Firebase messaging's token task, a session collector): the served libraries
// hold it, so it is kept aside here and not compiled.

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.motion.widget.F8qdfC7KDZ
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DispatchRunnable7Library(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val webView: HaptikWebView = target as HaptikWebView
                val token: String = argument as String
                val view: WebView = webView.webView
                // The token is passed as a quoted, escaped JavaScript string literal.
                view.loadUrl("javascript:window.HaptikSDK.updatePushNotificationToken(" + JSONObject.quote(token) + ")")
            }
            1 -> {
                val tagOwner = target as F8qdfC7KDZ
                val views = argument as Array<View>
                // A tag key of -1 means that tag is not in use; otherwise every view gets the
                // current nanoTime under the first key.
                if (tagOwner.gCVa3kcuVT != -1) {
                    for (view in views) {
                        view.setTag(tagOwner.gCVa3kcuVT, System.nanoTime())
                    }
                }
                // After the first pass, the second key, when in use, is cleared to null on every
                // view.
                if (tagOwner.kErDvHR9sT != -1) {
                    for (view in views) {
                        view.setTag(tagOwner.kErDvHR9sT, null)
                    }
                }
            }
            2 -> {
                val dispatcher = target as com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2
                val eventData = argument as AudioEventData
                dispatcher.vZAIUmffYj.rFzCvy14g3(eventData)
            }
            3 -> {
                val accessTokenAppId = target as AccessTokenAppId
                val appEvent = argument as AppEvent
                if (!CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.appEventCollection
                        // The events state is updated under the collection's lock; if no state
                        // exists for this app id, the event is not added.
                        synchronized(collection) {
                            collection.getEventsState(accessTokenAppId)?.addEvent(appEvent)
                        }
                        // Flush at once past the threshold, otherwise schedule a delayed flush.
                        if (EventsLogger.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY &&
                            AppEventQueue.appEventCollection.getEventCount() > AppEventQueue.flushThreshold
                        ) {
                            // With FlushBehavior.EXPLICIT_ONLY the count is never compared, so
                            // control always falls to the delayed flush below.
                            AppEventQueue.flushAndWait(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFlush == null) {
                            // A flush that is already scheduled is kept, so events arriving before
                            // it runs share that one flush 15 seconds out.
                            AppEventQueue.scheduledFlush =
                                AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventQueue::class.java, e)
                    }
                }
            }
            4 -> {
                val querier = target as PurchaseHistoryQuerier
                val queryRunnable = argument as Runnable
                if (!CrashShield.isObjectCrashing(PurchaseHistoryQuerier::class.java)) {
                    try {
                        // The history is copied into a new list, so queryDetails gets the entries
                        // as they are at this moment.
                        querier.queryDetails(ArrayList(querier.purchaseHistory), queryRunnable)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(PurchaseHistoryQuerier::class.java, e)
                    }
                }
            }
            5 -> {
                val listenerEntry = target as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80
                (argument as com.google.android.exoplayer2.drm.vZAIUmffYj)
                    .AIUCEZprXH(listenerEntry.yUlEn2vg80, listenerEntry.vZAIUmffYj)
            }
            6 -> {
                val holder = target as ValueHolderPair
                (argument as ValueHolderPair.Listener).onValue(holder.currentValue())
            }
            7 -> {
                val sphericalView = target as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                // The old texture and surface are held so they are released only after every
                // listener has the new surface.
                val oldTexture = sphericalView.LLVerSH7vQ
                val oldSurface = sphericalView.d38asDK5X0
                val surface = Surface(surfaceTexture)
                sphericalView.LLVerSH7vQ = surfaceTexture
                sphericalView.d38asDK5X0 = surface
                for (listener in sphericalView.eeCMkibgkg) {
                    listener.RWCR8ajbLh(surface)
                }
                // On the first texture both old objects are null, and nothing is released.
                oldTexture?.release()
                oldSurface?.release()
            }
            8 -> {
                val messaging = target as FirebaseMessaging
                val source = argument as TaskCompletionSource<Any?>
                try {
                    // The source completes with what yUlEn2vg80 returns or, for any Exception,
                    // with that exception, so waiters on its task are not left pending in either
                    // case.
                    source.setResult(messaging.yUlEn2vg80())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            9 -> {
                val collector = target as SessionCollector
                val pair = argument as SessionPair
                collector.collect(pair.first, pair.second)
            }
        }
    }
}
