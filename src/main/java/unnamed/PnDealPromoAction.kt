package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the deal promo code in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnDealPromoAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.dealPromoCode = value
    }
}
