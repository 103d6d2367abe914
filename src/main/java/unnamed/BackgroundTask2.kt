package unnamed

import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity

// Runs one of several small tasks, chosen by [kind], on the captured values.
class BackgroundTask2(val kind: Int, val first: Any, val second: Any, val third: Any) : Runnable {
    override fun run() {
        // first, second and third must be the types below, else a ClassCastException is thrown
        // (kinds 0 to 4, library code, are kept apart in BackgroundTask2Lib).
        when (kind) {
            else -> {
                // penaltyLbl is both the text prefix and the third argument.
                val activity = first as ArrivalTimeNudgeActivity
                val penaltyLbl = second as String
                val policyText = third as String
                val noShowPolicyTV = activity.binding.noShowPolicyTV
                noShowPolicyTV.applyLatoBoldFont(penaltyLbl + policyText, penaltyLbl)
            }
        }
    }
}
