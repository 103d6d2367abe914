package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether a booking pass is bought in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPassPurchaseAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.isPassPurchase = value
    }
}
