/*
 * Drives the pre-payment activity's loading dialog from a Resource. Loading shows the dialog with
 * the view model's loadingMessage, while Success and Error dismiss it. On success, a non-null
 * PaymentStatusModel is handed with its message to a PaymentStatusAction run through doOnIO.
 */
package unnamed

import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PaymentStatusHandler(private val activity: PrePaymentBaseActivity) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when(resource) {
            is Resource.Success -> {
                activity.loadingDialog?.dismiss()
                val model = activity.pnSharedViewModel
                val data = resource.data as PaymentStatusModel?
                if (data != null) {
                    // A null mErrorMessage is passed on as an empty string.
                    val message = data.mErrorMessage ?: ""
                    model.doOnIO(PaymentStatusAction(model, message))
                }
            }
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
            }
            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(
                    activity,
                    activity.pnSharedViewModel.loadingMessage
                )
            }
        }
    }
}
