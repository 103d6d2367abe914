package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The payment time text (time left to pay) shown in the page's method/time line; empty keeps the label. */
class PaymentTimerHandler(private val activity: BookingPayNowActivity) : (String?) -> Unit {
    override fun invoke(timerText: String?) {
        if (!timerText.isNullOrEmpty()) {
            activity.viewBinding.paymentMethodTimeTv.text = timerText
        }
    }
}
