package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the promo discount in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPromoDiscountAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.getPromoDiscount.value = value
    }
}
