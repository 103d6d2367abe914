package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The gift card waits for its payment: opens the purchase with its order id. */
class OpenGiftCardPendingTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.paymentStringLiveData.value = value
    }
}
