package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the promotion name in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPromotionNameAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.promotionName = value
    }
}
