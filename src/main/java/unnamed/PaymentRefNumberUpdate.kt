/*
 * When invoked, it writes the given reference number into vm.paymentRefNumber, null included.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The booking's payment reference number. */
class PaymentRefNumberUpdate(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.paymentRefNumber.value = value
    }
}
