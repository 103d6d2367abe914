/*
 * Handles a payment status result for a pre-payment screen. An Error or a Success first dismisses
 * the loading dialog if one exists. An error then shows the payment failed dialog. A success is
 * applied only while the screen is created: it either opens the membership voucher or shows an
 * error dialog. Other resource states are ignored.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PrePaymentResultHandler3(
    private val activity: PrePaymentBaseActivity
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                activity.pnSharedViewModel
                activity.loadingDialog?.dismiss()
                // If the error carries no message, the view model's default error message is used.
                val errorMsg = resource.error.error
                    ?: activity.pnSharedViewModel.defaultErrorMessage
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, errorMsg)
            }
            is Resource.Success -> {
                activity.pnSharedViewModel
                activity.loadingDialog?.dismiss()
                // Results are applied only while the screen is started (isScreenCreated); otherwise the loading
                // dialog is dismissed and nothing more happens.
                if (activity.pnSharedViewModel.isScreenCreated) {
                    // The cast requires Success data to be a PaymentStatusModel; any other type
                    // throws ClassCastException.
                    val statusModel = resource.data as PaymentStatusModel
                    // Only the exact string "success" opens the voucher. Any other status falls
                    // through to the error-message check.
                    if (statusModel.mPaymentStatus == "success") {
                        val app = activity.application as BelmeLioApp
                        val memberId = activity.pref.redClubMembershipId ?: ""
                        val title = activity.getTitleText()
                        app.openRedClubVoucher(activity, memberId, title)
                    } else if (!TextUtils.isEmpty(statusModel.mErrorMessage)) {
                        PaymentErrorDialog(
                            activity,
                            "dialog_general_error",
                            false,
                            statusModel.mErrorMessage,
                            activity
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
