package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * Any other request of the pay-now page (ExchangeVm.apiResponse): the loader shows while it runs and
 * closes when it ends; a failure shows its message in the general error dialog.
 */
class PayNowApiResponseHandler(private val activity: BookingPayNowActivity) : (Resource<*>?) -> Unit {
    override fun invoke(result: Resource<*>?) {
        when (result) {
            is Resource.Loading -> activity.showLoadingDialog()
            is Resource.Error -> showError(result.error.error)
            else -> activity.loadingDialog2?.dismiss()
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
