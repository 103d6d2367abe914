package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** More bank offers than the page shows (BankOffersDisplayAction: above three): the page offers the rest. */
class SetShowMoreAction(private val viewModel: HdSharedViewModel, private val more: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.hasMoreBankOffers.postValue(more)
    }
}
