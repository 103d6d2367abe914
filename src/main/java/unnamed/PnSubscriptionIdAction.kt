package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the booking subscription id in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnSubscriptionIdAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.bookingSubscriptionId.value = value
    }
}
