package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PaymentDataModel

/** The payment goes on at the gateway: opens its page (mTargetUrl) for the guest. */
class OpenPaymentRedirectTask(private val vm: PnSharedViewModel, private val value: PaymentDataModel) : () -> Unit {
    override fun invoke() {
        vm.paymentFlowLiveData.value = value
    }
}
