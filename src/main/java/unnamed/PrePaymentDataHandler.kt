package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.PaymentDataModel

/** The payment data of the page: kept for the next payment step. */
class PrePaymentDataHandler(private val activity: PrePaymentBaseActivity) : Observer<PaymentDataModel> {
    override fun onChanged(value: PaymentDataModel) {
        activity.pnSharedViewModel.paymentData = value
    }
}
