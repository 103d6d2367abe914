package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/** The room is no longer available: the message, then back to the hotel list. */
class PrePaymentErrorHandler(private val activity: PrePaymentBaseActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.dismissLoadingDialog()
        PaymentErrorDialog(activity, "dialog_payment_failed", true, value, activity)
    }
}
