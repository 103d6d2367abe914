package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The account (or reference) number to pay to. */
class AccountNumberUpdate(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.accountNumber.value = value
    }
}
