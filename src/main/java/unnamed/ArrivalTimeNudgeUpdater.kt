/*
 * Runnable that, when run, fills the cancellation text and the last-minute cancellation policy
 * text on the activity's binding. Each text is built by concatenation and passed to
 * applyLatoBoldFont along with its leading title as the second argument.
 */
package unnamed

import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity

class ArrivalTimeNudgeUpdater(
        private val cancelBookingLbl: String,
        private val cancelBookingAmount: String,
        private val cancelBookingSuffix: String,
        private val activity: ArrivalTimeNudgeActivity,
        private val lastMinuteCancelTitle: String,
        private val lastMinuteCancelSuffix: String
) : Runnable {
    override fun run() {
        // The amount is appended directly after the label, and a space is added only before the
        // suffix.
        activity.binding.cancelBookingTV.applyLatoBoldFont(
            cancelBookingLbl + cancelBookingAmount + " $cancelBookingSuffix",
            cancelBookingLbl
        )

        activity.binding.lastMinuteCancellationPolicyTV.applyLatoBoldFont(
            lastMinuteCancelTitle + lastMinuteCancelSuffix,
            lastMinuteCancelTitle
        )
    }
}
