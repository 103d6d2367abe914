package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import kotlin.jvm.internal.Lambda

class PrePaymentResultAction(
    val activity: PrePaymentBaseActivity,
) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {

    override fun invoke(it: Resource<*>?) {
        // The view model's error is cleared after the dialog is shown. The return keeps an error
        // from reaching the later branches.
        if (it is Resource.Error) {
            activity.loadingDialog?.dismiss()
            val error = it.requestError.error
            PrePaymentBaseActivity.showPaymentFailedDialog(activity, error ?: activity.getViewModel().defaultErrorMessage)
            activity.getViewModel().resetError()
            return
        }
        // Loading is matched by equality. Null and any other state change nothing.
        if (it == Resource.Loading) {
            PrePaymentBaseActivity.showLoadingDialog(activity, activity.getViewModel().loadingMessage)
        } else {
            if (it is Resource.Success2) {
                activity.loadingDialog?.dismiss()
                activity.getViewModel().onSuccess(it.data as DataModelResponse)
            }
        }
    }
}
