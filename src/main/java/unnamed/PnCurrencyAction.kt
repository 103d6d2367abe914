package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the currency shown in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnCurrencyAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.currencySymbolLiveData.value = value
    }
}
