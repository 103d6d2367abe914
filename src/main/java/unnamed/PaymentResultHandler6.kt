package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PaymentResultHandler6(private val activity: PrePaymentBaseActivity) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        when (resource) {
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
                activity.sharedViewModel().handlePriceError(resource.error)
                // The error is cleared right after being shown.
                activity.sharedViewModel().clearError()
            }
            // Returns early so the loading dialog stays up until an Error or Success arrives.
            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(activity, activity.sharedViewModel().loadingMessage)
                return
            }
            else -> {

            }
        }
        // Success data must be a DataModelResponse or the cast throws; other results do nothing.
        if (resource is Resource.Success) {
            val result = resource
            activity.loadingDialog?.dismiss()
            activity.sharedViewModel().handleConfirmResponse(result.data as DataModelResponse)
        }
    }
}
