package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether the guest is not logged in in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnIsGuestAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.isGuest = value
    }
}
