/*
 * Callback run when a payment method is chosen; it opens the booking voucher or payment flow for
 * the activity's current booking salt, passing a fixed bank transfer label and the activity's
 * intent extras, which may be null.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PaymentMethodSelectedAction(private val activity: PrePaymentBaseActivity) : (String?) -> Unit {

    override fun invoke(method: String?) {
        val extras = activity.intent?.extras
        (activity.application as BelmeLioApp).openBookingVoucherOrPayment(
            activity,
            activity.pnSharedViewModel.bookingSalt.value, true,
            "Bank Transfer", "payment slection screen", extras
        )
    }
}
