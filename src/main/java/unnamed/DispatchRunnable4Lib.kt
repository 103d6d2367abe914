/*
 * Runs one of six small tasks picked by caseIndex, each casting payload and extra to the types its
 * case expects and acting on them; any other index returns at once. The cases share no state, so
 * the index must match the objects passed in, or the cast throws when run() executes.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikSDK
import ai.haptik.android.wrapper.sdk.HaptikWebView

import android.net.Uri

import org.json.JSONObject

// The library cases of DispatchRunnable4 (Haptik chat, Storyly player and layers, Facebook app
// events, ExoPlayer), moved here verbatim; left out of the build: the served libraries hold this code.
class DispatchRunnable4Lib(
    val caseIndex: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val json = payload as JSONObject
                val haptikWebView = extra as HaptikWebView
                // getString throws a JSONException when a key is missing, so all four keys must be
                // present before the script is built.
                val message = json.getString("message")
                val hidden = json.getString("hidden")
                val skipMessage = json.getString("skipMessage")
                val hideWelcomeMessage = json.getString("hideWelcomeMessage")
                // Only message is quoted; the other three values are spliced in raw and must
                // already be JavaScript literals. With message hi, hidden true and both skip flags
                // false, the script calls launchMessage("hi", null, true, false, false, false).
                haptikWebView.webView.loadUrl(
                    "javascript:window.HaptikSDK.launchMessage(" + JSONObject.quote(message) + ", null, " +
                        hidden + ", false, " + skipMessage + ", " + hideWelcomeMessage + ")"
                )
                HaptikSDK.clearLaunchMessage()
            }
            1 -> {
                val playlistLoader = payload as com.fentavio.storyly.exoplayer2.hls.playlist.yUlEn2vg80.vZAIUmffYj
                // The uri may be null; the flag is cleared before the loader receives it.
                val uri = extra as Uri?
                playlistLoader.OHkyJggVkZ = false
                playlistLoader.vZAIUmffYj(uri)
            }
            2 -> {
                val storylyViewHolder = payload as ChartPartitionHolder
                val storyLayerView = extra as AnimationTarget
                storylyViewHolder.layerContainer.addView(storyLayerView)
                val view = storylyViewHolder.layerContainer
                var width = view.measuredWidth.toFloat()
                var height = view.measuredHeight.toFloat()
                // Fit the layer into a 16:9 safe frame inside the container
                if (view.measuredHeight.toFloat() / view.measuredWidth >= 16 / 9f) {
                    // A container at least as tall as 16:9 keeps its full width and trims the
                    // height. For example, width 1080 and height 2400 give a ratio of 2.22, which
                    // is at least 1.78, so the height becomes 1080 × 16/9 = 1920.
                    height = view.measuredWidth * (16 / 9f)
                } else {
                    // A wider container keeps its full height and narrows the width. For example,
                    // width 1200 and height 1600 give a ratio of 1.33, so the width becomes 1600 /
                    // (16/9) = 900.
                    width = view.measuredHeight / (16 / 9f)
                }
                val background = storyLayerView as? StoryLayerView2
                // Only a StoryLayerView2 whose layer fills the screen takes the whole container;
                // other views, or a null layer, keep the 16:9 frame.
                if (background?.storylyLayer?.fillsScreen == true) {
                    width = view.measuredWidth.toFloat()
                    height = view.measuredHeight.toFloat()
                }
                storyLayerView.safeFrame =
                    SafeFrame(width to height, 0f to 0f)
                val isDynamic = storyLayerView.storylyLayerItem.animation?.entranceAnimation != null
                // Layers with an entrance animation keep their alpha; the rest fade in from 0 over
                // 400 ms.
                if (!isDynamic) {
                    storyLayerView.alpha = 0f
                    storyLayerView.animate().alpha(1f).duration = 400L
                }
            }
            3 -> {
                // Each stage is skipped when CrashShield reports its class as crashing, and a
                // throwable inside it goes to handleThrowable under that class instead of
                // propagating.
                val applicationId = payload as String?
                val event = extra as AppEvent?
                if (!CrashShield.isObjectCrashing(OnDeviceEventProcessor::class.java)) {
                    try {
                        val appEvents = ListUtils.singletonList(event)
                        if (!CrashShield.isObjectCrashing(RemoteEventService::class.java)) {
                            try {
                                RemoteEventService.INSTANCE.sendEvents(
                                    RemoteEventService.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents
                                )
                            } catch (e0: Throwable) {
                                CrashShield.handleThrowable(RemoteEventService::class.java, e0)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceEventProcessor::class.java, e)
                    }
                }
            }
            4 -> {
                (payload as com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2).vZAIUmffYj.REBH49npUj(extra as String?)
            }
            5 -> {
                // extra must be non-null, because the !! throws otherwise; the dispatcher's two
                // fields become the call's arguments.
                val dispatcher = payload as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80
                (extra as com.google.android.exoplayer2.drm.vZAIUmffYj?)!!.OHkyJggVkZ(dispatcher.yUlEn2vg80, dispatcher.vZAIUmffYj)
            }
            else -> return
        }
    }
}
