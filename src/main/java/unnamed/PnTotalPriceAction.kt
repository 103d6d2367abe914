package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the total price in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnTotalPriceAction(private val vm: PnSharedViewModel, private val value: Double) : () -> Unit {
    override fun invoke() {
        vm.totalPrice = value
        vm.totalPriceLiveData.value = value
    }
}
