package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores the total payable amount in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnPayableAction(private val vm: PnSharedViewModel, private val value: Double) : () -> Unit {
    override fun invoke() {
        vm.totalPayableAmountLiveData.value = value
    }
}
