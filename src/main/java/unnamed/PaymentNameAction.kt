package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The payment method's name the payment screen handed in.
 */
class PaymentNameAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.paymentName.value = value
    }
}
