package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * Keeps the payment screens open under the voucher (param_maintain_session).
 */
class MaintainSessionAction(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.maintainSession.value = value
    }
}
