package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the promo message in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPromoMsgAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.promoMessageLiveData.value = value
    }
}
