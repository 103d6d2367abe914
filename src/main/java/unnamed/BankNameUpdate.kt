package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The bank to transfer to. */
class BankNameUpdate(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.bankName.value = value
    }
}
