/*
 * Runs one small action on target, picked by kind, when posted as a Runnable. Each branch casts
 * target to the type that branch expects and calls into it, so a kind posted with a target of
 * another type fails with ClassCastException. No state is kept between runs besides the two
 * constructor values, and any ordering comes from whoever posts the runnable. Kind 5 and any kind
 * above 15 match no branch, so run does nothing for them.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.view.animation.DecelerateInterpolator
import androidx.activity.ComponentActivity
import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSessionManager
import com.appsflyer.internal.AFc1wSDK
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.Collections

/**
 * Library cases (0 to 15: chat web view, emoji loader, DRM sessions, stories, chart loading view,
 * attribution, messaging, app-start trace) that stood in ActionRunnable2; kept verbatim here, not
 * compiled (left out): the served libraries hold this code and the app posts only kinds 16 to 19.
 */
class ActionRunnable2Library(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val haptikWebView = target as HaptikWebView
                haptikWebView.onBackPressed()
            }
            1 -> (target as ComponentActivity).invalidateMenu()
            2 -> (target as androidx.emoji2.text.jlFRFHM5KJ.vZAIUmffYj).F8qdfC7KDZ()
            3 -> {
                val throwingHolder = target as ThrowingHolder
                throwingHolder.javaClass
                Collections.emptyList<Any>()
                // The calls before this one keep nothing, so the thrown NullPointerException is
                // the branch's only effect.
                throw NullPointerException()
            }
            4 -> {
                val sessionHolder = target as DefaultDrmSessionManager.F8qdfC7KDZ
                // Release only once
                if (!sessionHolder.AIUCEZprXH) {
                    // The safe call skips the release when the holder has no session, yet the
                    // holder is still removed from the set and flagged below.
                    sessionHolder.rFzCvy14g3?.iQYRwilBue(sessionHolder.eeCMkibgkg)
                    sessionHolder.`this$0`.aNgOu9YURb.remove(sessionHolder)
                    // The flag is set after the removal, so a second run on the same holder skips
                    // both the release call and the removal.
                    sessionHolder.AIUCEZprXH = true
                }
            }
            6 -> {
                val bottomSheetContent = target as BottomSheetContent
                // With a null behavior the call is skipped and nothing happens.
                bottomSheetContent.behavior?.OHkyJggVkZ(4)
            }
            7 -> StoryItem.warmUp(target as StoryItem)
            8 -> {
                val animatedHolder = target as AnimatedHolder
                animatedHolder.view.animate().apply {
                    setInterpolator(DecelerateInterpolator())
                    // This takes half the holder's duration, with Long division truncating: 300
                    // gives a 150 fade to transparent, and 301 also gives 150.
                    duration = animatedHolder.duration / 2
                    alpha(0f)
                }.start()
            }
            9 -> {
                val productCardView = target as ProductCardView
                productCardView.onLayerLoadFail.invoke()
            }
            10 -> {
                val progressHolder = target as ProgressHolder
                progressHolder.view.visibility = View.VISIBLE
            }
            11 -> AFc1wSDK.vZAIUmffYj(target as AFc1wSDK)
            12 -> (target as DefaultDrmSession).iQYRwilBue(null)
            13 -> (target as fe1).F8qdfC7KDZ(false)
            14 -> {
                val intentRequest = target as com.google.firebase.messaging.F8qdfC7KDZ.yUlEn2vg80
                val intent = intentRequest.yUlEn2vg80
                intent.action
                // trySetResult completes the request's task with a null result and leaves an
                // already completed task unchanged. Reading intent.action above does not affect
                // it.
                intentRequest.vZAIUmffYj.trySetResult(null)
            }
            15 -> {
                val appStartTrace = target as AppStartTrace
                appStartTrace.javaClass
                // The main trace spans from the yUlEn2vg80() timer to gdEqxjFvvW. The three
                // subtraces below split that span at IEIYunRczJ and XX5xSd87NT, each duration
                // being the difference of two timers' rFzCvy14g3 values. With rFzCvy14g3 values of
                // 0, 100, 250 and 400, the subtraces last 100, 150 and 150, and together they add
                // up to the main trace's 400.
                val newBuilder = dj7.SI4y45yAiz()
                newBuilder.uYAamOe9D4("_as")
                newBuilder.RWCR8ajbLh(appStartTrace.yUlEn2vg80().eeCMkibgkg)
                val appStartTimer = appStartTrace.yUlEn2vg80()
                val timer = appStartTrace.gdEqxjFvvW
                appStartTimer.javaClass
                newBuilder.Z8vx41w3mY(timer.rFzCvy14g3 - appStartTimer.rFzCvy14g3)
                // The capacity of 3 matches the three subtraces added below.
                val arrayList = ArrayList<dj7>(3)
                val newBuilder2 = dj7.SI4y45yAiz()
                newBuilder2.uYAamOe9D4("_astui")
                newBuilder2.RWCR8ajbLh(appStartTrace.yUlEn2vg80().eeCMkibgkg)
                val appStartTimer2 = appStartTrace.yUlEn2vg80()
                val timer2 = appStartTrace.IEIYunRczJ
                appStartTimer2.javaClass
                newBuilder2.Z8vx41w3mY(timer2.rFzCvy14g3 - appStartTimer2.rFzCvy14g3)
                arrayList.add(newBuilder2.aNgOu9YURb())
                val newBuilder3 = dj7.SI4y45yAiz()
                newBuilder3.uYAamOe9D4("_astfd")
                newBuilder3.RWCR8ajbLh(appStartTrace.IEIYunRczJ.eeCMkibgkg)
                val timer3 = appStartTrace.IEIYunRczJ
                val timer4 = appStartTrace.XX5xSd87NT
                timer3.javaClass
                newBuilder3.Z8vx41w3mY(timer4.rFzCvy14g3 - timer3.rFzCvy14g3)
                arrayList.add(newBuilder3.aNgOu9YURb())
                val newBuilder4 = dj7.SI4y45yAiz()
                newBuilder4.uYAamOe9D4("_asti")
                newBuilder4.RWCR8ajbLh(appStartTrace.XX5xSd87NT.eeCMkibgkg)
                val timer5 = appStartTrace.XX5xSd87NT
                val timer6 = appStartTrace.gdEqxjFvvW
                timer5.javaClass
                newBuilder4.Z8vx41w3mY(timer6.rFzCvy14g3 - timer5.rFzCvy14g3)
                arrayList.add(newBuilder4.aNgOu9YURb())
                newBuilder.gCVa3kcuVT()
                // The subtrace list is passed only after all three subtraces are built, and
                // gCVa3kcuVT is called before this and before the session write, each time on
                // newBuilder.
                dj7.XX5xSd87NT(newBuilder.rFzCvy14g3, arrayList)
                val perfSession = appStartTrace.ujvFQ6t15P.yUlEn2vg80()
                newBuilder.gCVa3kcuVT()
                dj7.NMyv9ke6EP(newBuilder.rFzCvy14g3, perfSession)
                val build = newBuilder.aNgOu9YURb()
                val processState = HP2cEIayWC.FOREGROUND_BACKGROUND
                // The trace is built only after its subtraces and session are attached, then
                // handed on through appStartTrace.rFzCvy14g3 with FOREGROUND_BACKGROUND.
                appStartTrace.rFzCvy14g3.F8qdfC7KDZ(build, processState)
            }
        }
    }
}
