package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the applied promo code in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPromoCodeAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.promoCodeLiveData.value = value
    }
}
