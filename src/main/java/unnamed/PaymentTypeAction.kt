package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The payment method's type name the payment screen handed in.
 */
class PaymentTypeAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.paymentTypeName.value = value
    }
}
