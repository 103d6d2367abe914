package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.WellarenPaymentStatusModel

/** The Wellaren card payment status: paid opens the success screen, pending the steps, else the failure. */
class WellarenPaymentStatusObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<WellarenPaymentStatusModel>> {
    override fun onChanged(value: Resource<WellarenPaymentStatusModel>) {
        when (value) {
            is Resource.Loading -> PrePaymentResults.waiting(activity)
            is Resource.Success -> PrePaymentResults.status(activity, value.data.status, null)
            is Resource.Error -> PrePaymentResults.failed(activity, value.error.error)
            else -> {}
        }
    }
}
