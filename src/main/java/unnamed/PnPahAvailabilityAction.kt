package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether pay at hotel is offered in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPahAvailabilityAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.pahAvailableLiveData.value = value
    }
}
