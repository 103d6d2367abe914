package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The add-on uptake of a booking (AddonUptakeAction, "addonuptake" on): asks the add-ons for the
 * booking's salt through the view model's add-on request (AddOnSubmitAction), with the language
 * and currency, as KoolKostReviewBookingActivity.fetchAddOns builds the request (here not a long
 * stay).
 */
class SaltUptakeAction(
    private val viewModel: HdSharedViewModel,
    private val salt: String?
) : () -> Unit {
    override fun invoke() {
        val salts = ArrayList<String>()
        if (salt != null) salts.add(salt)
        AddOnSubmitAction(viewModel, AddOnRequestPayLoad(
            salts, viewModel.appConfig?.locale ?: "",
            0, false, false, viewModel.currencyCode ?: ""
        )).invoke()
    }
}
