package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the pay-at-hotel round-off amount in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnRoundOffAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.roundOffAmount = value
    }
}
