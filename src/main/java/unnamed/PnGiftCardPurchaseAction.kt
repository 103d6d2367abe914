package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether a gift card is bought (the gift card flow) in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnGiftCardPurchaseAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.giftCardFlowLiveData.value = value
    }
}
