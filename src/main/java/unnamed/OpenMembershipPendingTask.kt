package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The membership waits for its payment: opens the payment steps. */
class OpenMembershipPendingTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.stepsLiveData.value = value
    }
}
