package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * Back goes to the home screen (extra-move-to-home).
 */
class MoveToHomeAction(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.moveToHome.value = value
    }
}
