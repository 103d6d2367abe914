package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The payment countdown's text of this second. */
class CountdownTextUpdate(private val vm: PpSharedVm, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.countdownText.value = value
    }
}
