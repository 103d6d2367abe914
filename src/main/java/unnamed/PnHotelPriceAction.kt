package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the hotel price in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnHotelPriceAction(private val vm: PnSharedViewModel, private val value: Double) : () -> Unit {
    override fun invoke() {
        vm.hotelPrice = value
    }
}
