package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the booking salt of the payment in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnBookingSaltAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.bookingSalt.value = value
    }
}
