package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.DataModelResponse

/** The card payment answer: the order that PnSharedViewModel.startPooPayment hands to the Wellaren SDK. */
class PooResponseObserver(private val activity: PrePaymentBaseActivity) : Observer<Resource<DataModelResponse>> {
    override fun onChanged(value: Resource<DataModelResponse>) {
        when (value) {
            is Resource.Loading -> PrePaymentResults.waiting(activity)
            is Resource.Success -> {
                activity.dismissLoadingDialog()
                activity.pnSharedViewModel.startPooPayment(value.data, activity)
            }
            is Resource.Error -> PrePaymentResults.failed(activity, value.error.error)
            else -> {}
        }
    }
}
