package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * Turns a payment-status resource into UI actions. Only a successful response whose status is
 * "success" opens the success screen (booking, or the membership voucher) on the main thread.
 */
class PrePaymentStatusHandler(private val activity: PrePaymentBaseActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                activity.dismissLoadingDialog()

                val pnModel: PnSharedViewModel = activity.pnSharedViewModel
                if (resource.data == null) {
                    pnModel.postError(pnModel.noDataFoundKey)
                } else {
                    // Any non-null data is assumed to be a WellarenPaymentStatusModel; other data
                    // throws ClassCastException here.
                    val paymentStatusModel = resource.data as WellarenPaymentStatusModel
                    if (paymentStatusModel.status == "success") {
                        val refreshHotelModel =
                            if (pnModel.memberLoggedInLiveData.value == false) {
                                OpenBookingSuccessTask(pnModel, "")
                            } else {
                                OpenMembershipSuccessTask(pnModel)
                            }

                        pnModel.runOnUi(refreshHotelModel)
                    } else if (paymentStatusModel.status != "pending") {
                        PrePaymentBaseActivity.showPaymentFailedDialog(activity, pnModel.defaultErrorMessage)
                    }
                }
            }
            is Resource.Error -> {
                val error = resource.error
                val errorModel = error.error
                // Uses the model's default error when the failure carries no error model.
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, errorModel ?: activity.pnSharedViewModel.defaultErrorMessage)
            }
            // Loading needs no action.
            Resource.Loading -> {
            }
        }
    }
}
