package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * The pay-now page's payment callback (PayNowResultHandler, for success and failure alike): the
 * order's payment status is asked again, as the page does when a payment returns to it (onResume).
 */
class PaymentCallbackAction(private val activity: BookingPayNowActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.sharedViewModel()
        PrePaymentBaseActivity.onPaymentReturn(activity, model.orderNo)
        model.runInBackground(PaymentStatusCheck(model))
    }
}
