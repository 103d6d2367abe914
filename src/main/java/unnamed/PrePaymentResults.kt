package unnamed

import android.content.Intent
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.activity.paynow.WebPaymentActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * What the payment page does with the answers of its payment requests (the observers that
 * PrePaymentBaseActivity.setupObservers registers): wait, show the failure, hand a confirmed
 * payment to PnSharedViewModel.handleConfirmResponse, open the gateway's page.
 */
object PrePaymentResults {

    fun waiting(activity: PrePaymentBaseActivity) {
        PrePaymentBaseActivity.showLoadingDialog(activity, activity.dbHelper.getLabel("processing_payment"))
    }

    fun failed(activity: PrePaymentBaseActivity, message: String?) {
        activity.dismissLoadingDialog()
        PrePaymentBaseActivity.showPaymentFailedDialog(
            activity,
            if (message.isNullOrEmpty()) activity.dbHelper.getLabel("oops_something_went_wrong") else message
        )
    }

    /** A payment answer (encrypted PaymentDataModel): the success screen, or the gateway's page. */
    fun <T> confirm(activity: PrePaymentBaseActivity, result: Resource<T>?) {
        when (result) {
            is Resource.Loading -> waiting(activity)
            is Resource.Success -> {
                activity.dismissLoadingDialog()
                activity.pnSharedViewModel.handleConfirmResponse(result.data as DataModelResponse?)
            }
            is Resource.Error -> failed(activity, result.error.error)
            null -> {}
        }
    }

    /** A payment-status answer: paid opens the success screen, pending the steps, else the failure. */
    fun status(activity: PrePaymentBaseActivity, status: String?, message: String?) {
        activity.dismissLoadingDialog()
        when {
            "paid".equals(status, true) || "success".equals(status, true) ->
                activity.pnSharedViewModel.proceedToPayment(true, false)
            "pending".equals(status, true) ->
                activity.pnSharedViewModel.proceedToPayment(false, true)
            else -> failed(activity, message)
        }
    }

    fun openGateway(activity: PrePaymentBaseActivity, model: PaymentDataModel) {
        val intent = Intent(activity, WebPaymentActivity::class.java)
        intent.putExtra("extra_payment_data", model)
        intent.putExtra("isRedirect", model.mRedirect)
        activity.startActivity(intent)
    }
}
