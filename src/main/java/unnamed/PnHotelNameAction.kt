package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the hotel name in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnHotelNameAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.getHotelName.value = value
    }
}
