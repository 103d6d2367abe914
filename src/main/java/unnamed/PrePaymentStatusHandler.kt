package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * Turns a payment-status resource into UI actions. Only a successful response whose status is
 * "success" starts a favorites refresh on the IO side.
 */
class PrePaymentStatusHandler(private val activity: PrePaymentBaseActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success2 -> {
                activity.dismissProgressDialog()

                val pnModel: PnSharedViewModel = activity.getPnModel()
                if (resource.data == null) {
                    pnModel.postError(pnModel.nullDataError)
                } else {
                    // Any non-null data is assumed to be a WellarenPaymentStatusModel; other data
                    // throws ClassCastException here.
                    val paymentStatusModel = resource.data as WellarenPaymentStatusModel
                    if (paymentStatusModel.status == "success") {
                        val refreshHotelModel =
                            if (pnModel.memberLoggedInLiveData.value == false) {
                                RefreshHotelFavoritesNoCoupon2(pnModel, "")
                            } else {
                                RefreshHotelFavoritesCoupon2(pnModel, "")
                            }

                        pnModel.doOnIO(refreshHotelModel)
                    }
                }
            }
            is Resource.Failure -> {
                val error = resource.error
                val errorModel = error.error
                // Uses the model's default error when the failure carries no error model.
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, errorModel ?: activity.getPnModel().defaultError)
            }
            // Loading needs no action.
            Resource.Loading -> {
            }
        }
    }
}
