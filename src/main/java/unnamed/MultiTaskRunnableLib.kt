/*
 * Runs one deferred task, chosen by taskType, on three untyped slots fixed at construction. Each
 * branch casts the slots to the types its task needs and hands them to audio, Facebook login, DRM
 * or gauge code; the class keeps no other state.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.perf.session.gauges.GaugeManager
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity

/**
 * Runnable that runs one of several deferred tasks, selected by [taskType],
 * on the objects it was created with.
 */
class MultiTaskRunnableLib(
    val taskType: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Runnable {

    /**
     * A slot of the wrong type fails its cast with ClassCastException before any call is made; a
     * taskType with no branch does nothing.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                primary as ThrowingHolder
                // This task always fails.
                throw NullPointerException()
            }

            1 -> {
                val audioTrackPositionTracker = primary as com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2
                val data = secondary as com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c
                val handler = tertiary as PlaybackCallback
                // The listener gets its no-argument call first, then the call that takes the data
                // and the handler.
                val listener = audioTrackPositionTracker.vZAIUmffYj
                listener.vZAIUmffYj()
                listener.iHpaCElOfe(data, handler)
            }

            2 -> {
                val loginHandler = primary as NativeAppLoginMethodHandler
                val request = secondary as LoginClient.Request
                val extras = tertiary as Bundle
                // FacebookServiceException is caught ahead of its parent FacebookException, so the
                // request error's fields reach the handler; any other Facebook error passes only
                // its message.
                try {
                    loginHandler.REBH49npUj(extras, request)
                    loginHandler.gCVa3kcuVT(extras, request)
                } catch (e: FacebookServiceException) {
                    val requestError = e.rFzCvy14g3
                    loginHandler.YbxzrqQE3y(
                        request,
                        requestError.SGt9mF7ePk,
                        requestError.yUlEn2vg80(),
                        requestError.rFzCvy14g3.toString()
                    )
                } catch (e: FacebookException) {
                    loginHandler.YbxzrqQE3y(request, null, e.message, null)
                }
            }

            3 -> {
                val event = primary as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80
                val listener = secondary as com.google.android.exoplayer2.drm.vZAIUmffYj
                val e = tertiary as Exception
                listener.RWCR8ajbLh(event.yUlEn2vg80, event.vZAIUmffYj, e)
            }

            4 -> {
                GaugeManager.F8qdfC7KDZ(primary as GaugeManager, secondary as String, tertiary as SessionCallback)
            }

        }
    }

    /**
     * The view, session and activity go to the primary, secondary and tertiary slots in that
     * order, with taskType 5.
     */
    constructor(view: View, holder: HotelListActivity, session: String) : this(5, view, session, holder)
}
