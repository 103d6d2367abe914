package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The booking waits for its payment: opens the payment instructions. */
class OpenBookingPendingTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.paymentMethodSelectedLiveData.value = value
    }
}
