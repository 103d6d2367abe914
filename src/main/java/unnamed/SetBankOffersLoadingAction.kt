package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The bank offers of the stay came (BankOffersDisplayAction): the detail page's offers block shows or hides. */
class SetBankOffersLoadingAction(private val viewModel: HdSharedViewModel, private val visible: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isBankOfferVisible.postValue(visible)
    }
}
