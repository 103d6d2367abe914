/*
 * Each invocation writes the flag captured at construction into the shared view model's
 * isTimerVisible.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** Shows the payment window's countdown. */
class TimerVisibilityUpdate(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.isTimerVisible.value = value
    }
}
