/*
 * Invoked as a callback, it sets one flag on the shared payment view model.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Shows the payment options. */
class LoadPaymentMethodsTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showPaymentOptionsLiveData.value = true
    }
}
