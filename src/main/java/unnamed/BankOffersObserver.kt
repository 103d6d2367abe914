/*
 * Handles each bank-offers load result for the pay-now screen. Loading is ignored and an error
 * hides the offers group. A success wires a horizontal list to a new adapter kept in the shared
 * view model, then either hides the group when there are no offers or queues a BankOfferUpdate on
 * the UI to fill it.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.ui.pp.BookingPayNowActivity

class BankOffersObserver(private val activity: BookingPayNowActivity) : Function1<Resource<BankOffersResponseModel?>, Unit> {

    override fun invoke(result: Resource<BankOffersResponseModel?>) {
        when (result) {
            is Resource.Loading -> {
                // do nothing
            }

            is Resource.Success -> {
                val bankOffersResponseModel = result.data
                // Every success replaces any earlier adapter. The adapter is stored in the shared
                // view model so the queued update can reach the same instance.
                activity.pnSharedViewModel.bankOfferAdapter = BankOfferAdapter()
                activity.viewBinding.bankOffersList.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                activity.viewBinding.bankOffersList.adapter = activity.pnSharedViewModel.bankOfferAdapter
                if (bankOffersResponseModel == null || null == bankOffersResponseModel.bankOfferList || bankOffersResponseModel.bankOfferList.isEmpty()) {
                    activity.viewBinding.bankOfferGrp.setVisible(false)
                } else {
                    val bankOffers = bankOffersResponseModel.bankOfferList
                    activity.pnSharedViewModel.doOnUI(
                        BankOfferUpdate(
                            pnSharedViewModel = activity.pnSharedViewModel,
                            activity = activity,
                            bankOfferList = bankOffers
                        )
                    )
                }
            }

            is Resource.Error -> {
                activity.viewBinding.bankOfferGrp.setVisible(false)
            }
            else -> {}
        }
    }


}
