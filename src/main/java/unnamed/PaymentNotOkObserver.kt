package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.PaymentStatusModel

/** The payment status of a payment the gateway did not accept. Paid opens the success screen, pending the steps, anything else the failure. */
class PaymentNotOkObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<PaymentStatusModel>> {
    override fun onChanged(value: Resource<PaymentStatusModel>) {
        when (value) {
            is Resource.Loading -> PrePaymentResults.waiting(activity)
            is Resource.Success -> PrePaymentResults.status(activity, value.data.mPaymentStatus, value.data.mErrorMessage)
            is Resource.Error -> PrePaymentResults.failed(activity, value.error.error)
            else -> {}
        }
    }
}
