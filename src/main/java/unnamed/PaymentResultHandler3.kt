/*
 * Turns each Resource state of a payment request into UI on the activity. Loading shows a
 * processing dialog. An error dismisses any loading dialog, shows a failure dialog and tracks a
 * failed-payment event. Success dismisses the dialog and passes the response to startPooPayment.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PooResponseObserver(private val activity: PrePaymentBaseActivity) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
                val error = resource.error.error
                // Falls back to the shared view model's generic key when resource.error.error is
                // null.
                val it = if (error != null) error else  activity.pnSharedViewModel.somethingWentWrongKey
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, it)
                activity.pnSharedViewModel.trackPaymentFailedEvent()
            }
            Resource.Loading -> PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.processingPaymentKey)
            is Resource.Success<*> -> {
                activity.loadingDialog?.dismiss()
                // The cast throws if the success data is not a DataModelResponse.
                activity.pnSharedViewModel.startPooPayment(resource.data as DataModelResponse, activity)
            }
        }
    }
}
