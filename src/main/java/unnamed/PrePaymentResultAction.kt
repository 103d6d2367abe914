/*
 * Observes a Resource stream on the pre-payment screen, showing or dismissing the loading dialog
 * and passing confirmed results to the shared view model.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import kotlin.jvm.internal.Lambda

class PrePaymentResultAction(
    val activity: PrePaymentBaseActivity,
) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {

    override fun invoke(it: Resource<*>?) {
        // Error is checked first. The code dismisses the dialog, shows the failure with the
        // error's message or the default message, and clears the error in the view model.
        if (it is Resource.Error) {
            activity.loadingDialog?.dismiss()
            val error = it.error.error
            PrePaymentBaseActivity.showPaymentFailedDialog(activity, error ?: activity.sharedViewModel().defaultErrorMessage)
            activity.sharedViewModel().clearError()
            return
        }
        // Loading is matched by equality, not by type. A null or any unmatched resource leaves the
        // dialog as it is.
        if (it == Resource.Loading) {
            PrePaymentBaseActivity.showLoadingDialog(activity, activity.sharedViewModel().loadingMessage)
        } else {
            if (it is Resource.Success) {
                activity.loadingDialog?.dismiss()
                activity.sharedViewModel().handleConfirmResponse(it.data as DataModelResponse)
            }
        }
    }
}
