package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the booking amount text (EXTRA_BOOKING_AMOUNT) in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnTextAmount(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.payNowPriceLiveData.value = value
    }
}
