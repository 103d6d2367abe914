package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Stores whether this is a Red Club membership payment (the member flow) in the payment page's view model (PrePaymentBaseActivity reads it from the intent). */
class PnRedClubPaymentAction(private val vm: PnSharedViewModel, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.memberLoggedInLiveData.value = value
    }
}
