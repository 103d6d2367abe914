package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the Red Club discount in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnRedClubDiscountAction(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.redClubDiscount = value
    }
}
