package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The payment instructions, one row per payment option. */
class PaymentOptionsUpdate(private val vm: PpSharedVm, private val value: PaymentInstructionAdapter) : () -> Unit {
    override fun invoke() {
        vm.paymentOptions.value = value
    }
}
