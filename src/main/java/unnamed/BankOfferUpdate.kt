package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.BankOffer
import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * Puts the received bank offers into the page's offer list (BankOffersObserver posts it on the UI
 * thread) and shows the offers group.
 */
class BankOfferUpdate(
    private val pnSharedViewModel: PnSharedViewModel,
    private val activity: BookingPayNowActivity,
    private val bankOfferList: ArrayList<BankOffer>
) : () -> Unit {
    override fun invoke() {
        pnSharedViewModel.bankOfferAdapter?.setOffers(activity, bankOfferList, false, bankOfferList.size)
        activity.viewBinding.bankOfferGrp.setVisible(true)
    }
}
