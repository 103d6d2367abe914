package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

import kotlin.jvm.functions.Function0

class PaymentTimerResetAction(private val activity: BookingPayNowActivity) :
    Function0<Unit> {
    /**
     * Cancel the timer so no later tick overwrites the final text.
     */
    override fun invoke() {
        activity.viewModel().timerExpired = true
        activity.countDownTimer?.cancel()
        activity.viewModel().timerText.let {
            activity.viewBinding.paymentTimerValue.text = it
        }
        activity.viewBinding.paymentTimerTv.visible = false
    }
}
