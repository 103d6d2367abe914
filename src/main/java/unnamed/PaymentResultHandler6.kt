package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PaymentResultHandler6(private val activity: PrePaymentBaseActivity) : (Resource?) -> Unit {
    override fun invoke(resource: Resource?) {
        when (resource) {
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
                activity.viewModel().showError(resource.error)
                // The error is cleared right after being shown.
                activity.viewModel().clearError()
            }
            // Returns early so the loading dialog stays up until an Error or Success2 arrives.
            Resource.Loading -> {
                activity.showLoadingDialog(activity.viewModel().loadingMessage)
                return
            }
            else -> {

            }
        }
        // Success2 data must be a DataModelResponse or the cast throws; other results do nothing.
        if (resource is Resource.Success2) {
            val result = resource
            activity.loadingDialog?.dismiss()
            activity.viewModel().handleSuccess(result.data as DataModelResponse)
        }
    }
}
