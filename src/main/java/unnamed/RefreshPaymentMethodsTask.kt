/*
 * Invoking it sets showPaymentOptionsLiveData to true. LiveData.setValue must run on the main
 * thread.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Shows the payment options again. */
class RefreshPaymentMethodsTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showPaymentOptionsLiveData.value = true
    }
}
