package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * No add-on uptake (AddonUptakeAction: the flag is off, or a company employee without employee
 * access): the view model's add-on request names no booking, so no booking add-ons are offered.
 */
class UptakeFallbackAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        AddOnSubmitAction(viewModel, AddOnRequestPayLoad(
            ArrayList(), viewModel.appConfig?.locale ?: "",
            0, false, false, viewModel.currencyCode ?: ""
        )).invoke()
    }
}
