package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the promotion id in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPromotionIdAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.promotionId = value
    }
}
