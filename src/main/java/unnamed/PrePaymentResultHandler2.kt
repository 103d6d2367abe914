/*
 * Reacts to each state of a pre-payment request for the given activity. While loading it shows a
 * loading dialog. On failure it reports and tracks the error. On success it starts the payment
 * with the response.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

class PrePaymentResultHandler2(
    val activity: PrePaymentBaseActivity): Function1<Resource<*>, Unit>{

    override fun invoke(result: Resource<*>) {
        when (result) {
            is Resource.Error -> {
                activity.pnSharedViewModel.handlePriceError(result.error)
                activity.pnSharedViewModel.trackPaymentFailedEvent()
                activity.loadingDialog?.dismiss()
            }
            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.loadingMessage)
            }

            is Resource.Success -> {
                activity.loadingDialog?.dismiss()

                // The cast throws ClassCastException if the success data is not a
                // DataModelResponse.
                activity.pnSharedViewModel.startPooPayment(result.data as DataModelResponse, activity)



            }
        }
    }

}
