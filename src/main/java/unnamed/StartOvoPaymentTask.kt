package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The OVO payment is waiting for the guest to pay in the wallet. */
class StartOvoPaymentTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.ovoPaymentLiveData.value = true
    }
}
