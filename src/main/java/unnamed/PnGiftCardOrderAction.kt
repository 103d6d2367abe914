package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the gift card order id in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnGiftCardOrderAction(private val vm: PnSharedViewModel, private val value: Long) : () -> Unit {
    override fun invoke() {
        vm.giftCardIdLiveData.value = value
    }
}
