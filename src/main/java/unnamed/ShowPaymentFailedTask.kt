package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The payment failed: shows the payment error dialog. */
class ShowPaymentFailedTask(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.callbackLiveData.value = ""
    }
}
