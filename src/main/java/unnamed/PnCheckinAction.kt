package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the check-in date in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnCheckinAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.getCheckInDate.value = value
    }
}
