package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether Red Club was added to the booking in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnRedClubAddedAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.redclubAddedLiveData.value = value
    }
}
