/*
 * Marks the shared view model's payment timer as expired, cancels the countdown, copies the timer
 * text into the payment method label and hides the timer view.
 */
package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

import kotlin.jvm.functions.Function0

class PaymentTimerResetAction(private val activity: BookingPayNowActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.sharedViewModel().timerExpired = true
        activity.countDownTimer?.cancel()
        activity.sharedViewModel().paymentTimer.value.let {
            activity.viewBinding.paymentMethodTimeTv.text = it
        }
        activity.viewBinding.paymentTimerTv.setVisible(false)
    }
}
