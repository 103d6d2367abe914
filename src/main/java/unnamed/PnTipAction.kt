package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the tip add-on amount in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnTipAction(private val vm: PnSharedViewModel, private val value: Double) : () -> Unit {
    override fun invoke() {
        vm.tipAmount = value
    }
}
