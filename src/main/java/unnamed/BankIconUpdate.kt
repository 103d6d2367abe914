/*
 * Writes a bank icon value, fixed at construction, into the shared view model when invoked.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The bank's logo url. */
class BankIconUpdate(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.bankIcon.value = value
    }
}
