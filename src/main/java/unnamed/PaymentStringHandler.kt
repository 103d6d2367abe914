package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PaymentStringHandler(private val activity: PrePaymentBaseActivity) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        val  EXTRA_IS_JOIN_GUEST = PrePaymentBaseActivity.EXTRA_GUEST
        (activity.application as BelmeLioApp).let {
            // Needs the application to be BelmeLioApp, or the cast throws; passes the string with
            // the title.
            it.openGiftCardPurchase(activity, orderId, activity.getTitleText())
        }
    }
}
