package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * A payment status answered pending (PnSharedViewModel.proceedToPayment's OVO branch): the loaders
 * close, the guest is told the payment has not arrived, and the page waits for it (the next return
 * to the page asks again).
 */
class PaymentPendingObserver(private val activity: PrePaymentBaseActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.pnSharedViewModel.loaderState.value = false
            activity.pnSharedViewModel.awaitingPaymentResult = true
            PaymentErrorDialog(activity, "dialog_general_error", false,
                activity.dbHelper.getLabel("help_payment_not_received"), activity)
        }
    }
}
