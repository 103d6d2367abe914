package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The gift card is paid: opens the purchase with its order id. */
class OpenGiftCardSuccessTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.paymentStringLiveData.value = value
    }
}
