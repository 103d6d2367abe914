package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * A confirm answer on the pay-now page (booking, Red Club or pay-at-store): the loader shows while it
 * runs; a success hands the response to the view model's handleConfirmResponse (member, gift card or
 * booking success, or the payment redirect); a failure shows the error's message.
 */
open class ConfirmResultHandler(private val activity: BookingPayNowActivity) : (Resource<*>?) -> Unit {
    override fun invoke(result: Resource<*>?) {
        val vm = activity.sharedViewModel()
        when (result) {
            is Resource.Loading -> activity.showLoadingDialog()
            is Resource.Success -> {
                activity.loadingDialog2?.dismiss()
                vm.handleConfirmResponse(result.data as? DataModelResponse)
            }
            is Resource.Error -> showError(result.error.error)
            null -> {}
        }
    }

    private fun showError(message: String?) {
        activity.loadingDialog2?.dismiss()
        if (!activity.isDestroyed && !activity.isFinishing) {
            PaymentErrorDialog(activity, "dialog_general_error", false,
                message ?: activity.sharedViewModel().somethingWentWrongKey, activity)
        }
    }
}
