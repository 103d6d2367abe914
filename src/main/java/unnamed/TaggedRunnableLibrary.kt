/*
 * Runs one job chosen by tag: it casts target to the type that tag expects and makes one call on
 * it, so a tag paired with the wrong target throws ClassCastException, and a tag with no case does
 * nothing. Most tags finish their work in that call. Tag 5 re-posts delayed work on the host's
 * handler and tag 10 posts more work to a dispatcher, so their effect comes in a later run.
 */
package unnamed

// Library code that was merged into TaggedRunnable (Haptik's web view, ExoPlayer's DRM session and
// controls, the stories SDK, WorkManager's scheduling, a chained emitter): the served libraries
// hold it, so it is kept aside here and not compiled.

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.app.Activity
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSession
import com.google.android.exoplayer2.source.k1Spc8fWJz
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.activity.search.SearchHotelBaseActivity
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import java.util.Collections
import java.util.Timer

class TaggedRunnableLibrary(
    val target: Any,
    val tag: Int
) : Runnable {

    override fun run() {
        when (tag) {
            15 -> {
                val emitter = target as ChainedEmitter
                emitter.end()
            }
            0 -> {
                (target as HaptikWebView)
                    .apply {
                        onBackPressed()
                    }
            }
            // Tag 4 passes 4 to the host's behavior, and the ?. call skips it while the behavior
            // is null.
            4 -> {
                val host = target as BottomSheetHost
                host.apply {
                    behavior?.OHkyJggVkZ(4)
                }
            }
            5 -> {
                val host = target as ScrollHost
                host.apply {
                    // Clearing every pending callback and message first leaves only the newest
                    // DispatchRunnable queued, 1200 ms after the last run; e.g. runs at 0 ms and
                    // 500 ms fire it once, at 1700 ms. Anything else queued on this handler is
                    // dropped as well.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(DispatchRunnable(host, 7), 1200)
                }
            }
            6 -> {
                val listener = target as ChangeNotifier.ChangeListener
                listener.notifyChanged()
            }
            7 -> {
                val holder = target as HeaderSection.HeaderHolder
                holder.apply {
                    // GONE hides the container's root and also takes it out of layout, so the
                    // space it used is freed.
                    headerBinding.container.root.let { root ->
                        root.visibility = FrameLayout.GONE
                    }
                }
            }
            8 -> {
                val item = target as StoryItem
                item.apply {
                    dismissStory()
                }
            }
            9 -> {
                ViewHolderHost.onPosted(target as ViewHolderHost)
            }
            10 -> {
                val dependencies = target as AsyncDependencies
                // Tag 10 does no work itself: it posts a CallbackDispatcher2 of kind 2 with the
                // same dependencies to their dispatcher, and the work runs when that post is
                // handled.
                dependencies.dispatcher.post(CallbackDispatcher2(dependencies, 2))
            }
            11 -> {
                val period = target as k1Spc8fWJz
                period.apply {
                    eeCMkibgkg()
                }
            }
            12 -> {
                val handler = target as HandlerThread
                // Tag 12 ends the thread's looper, and messages still queued on it are not
                // handled.
                handler.quit()
            }
            13 -> {
                val view = target as StyledPlayerControlView
                view.aNgOu9YURb()
            }
            1 -> {
                (target as ThrowingHolder)
                    .apply {
                        Collections.emptyList<Any>()
                        throw NullPointerException()
                    }

            }
            2 -> {
                (target as DefaultDrmSession).apply {
                    // Tag 2 calls the DRM session with null as its argument.
                    iQYRwilBue(null)
                }
            }
            3 -> {
                val holder = target as FlushHolder
                holder.apply {
                    // Tag 3 flushes the holder, and tag 15 above ends the emitter.
                    flush()
                }
            }
        }
    }
}
