/*
 * A deferred task that, when invoked, writes the given url (possibly null) into the view model's
 * instructionImage value.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The payment instruction image's url. */
class InstructionImageUpdate(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.instructionImage.value = value
    }
}
