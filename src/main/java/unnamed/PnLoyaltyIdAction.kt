package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the Red Club loyalty id in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnLoyaltyIdAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.redLoyaltyId.value = value
    }
}
