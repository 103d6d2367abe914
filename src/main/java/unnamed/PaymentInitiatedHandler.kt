package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** A started payment leaves the page waiting for its result: the next onResume checks the status. */
class PaymentInitiatedHandler(private val activity: BookingPayNowActivity) : (Boolean?) -> Unit {
    override fun invoke(initiated: Boolean?) {
        if (initiated == true) {
            activity.sharedViewModel().awaitingPaymentResult = true
        }
    }
}
