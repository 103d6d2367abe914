package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * No add-on uptake (AddonUptakeAction: the flag is off, or a company employee without employee
 * access): the view model's add-on request names no booking (SaltUptakeAction with no salt), so no
 * booking add-ons are offered.
 */
class UptakeFallbackAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        SaltUptakeAction(viewModel, null).invoke()
    }
}
