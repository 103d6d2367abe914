package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** onStart while nothing is paid yet: the payment options are fetched again with no parameters. */
class RefreshPaymentOptionsAction(private val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        activity.sharedViewModel().fetchPaymentOptions(HashMap())
    }
}
