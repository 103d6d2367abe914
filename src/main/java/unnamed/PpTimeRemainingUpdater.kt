/*
 * Starts the booking countdown on the activity's time-remaining view for each millisecond value
 * received; a null value throws.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class PpTimeRemainingUpdater(private val activity: PpStepsActivity) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        val millis = p1.let { it!! }
        activity.startCountdown(
            millis,
            activity.viewBinding.bookingTimeRemTv
        )
    }
}
