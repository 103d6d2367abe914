package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the amount-to-pay text in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnAmountToPayAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.amountLiveData.value = value
    }
}
