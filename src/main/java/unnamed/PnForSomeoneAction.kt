package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether the booking is for someone else in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnForSomeoneAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.bookingForSomeoneElseLiveData.value = value
    }
}
