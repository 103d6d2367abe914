package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The Red Club membership id: the membership voucher is requested for it (PostPaymentErrorTitleHandler).
 */
class MemberIdAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.errorTitle.value = value
    }
}
