package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the net amount to pay in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnAmountAction(private val vm: PnSharedViewModel, private val value: Double) : () -> Unit {
    override fun invoke() {
        vm.amount = value
    }
}
