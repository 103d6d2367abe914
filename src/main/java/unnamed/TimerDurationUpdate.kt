package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The payment window left, in milliseconds: the countdown starts from it. */
class TimerDurationUpdate(private val vm: PpSharedVm, private val value: Long) : () -> Unit {
    override fun invoke() {
        vm.paymentTimeRemaining.value = value
    }
}
