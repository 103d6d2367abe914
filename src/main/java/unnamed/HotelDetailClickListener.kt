package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelDetailClickListener(
    private val activity: HdActivity,
    private val buttonType: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored. Only buttonType, fixed at construction, picks the action.
     */
    override fun onClick(view: View?) {
        // 0: reviews below the photos, 1: bank offers, anything else: bank offers with the loaded list
        when (buttonType) {
            0 ->
                activity.showReviewSheet(0, "below_photo")

            // Both bank-offer branches run through doOnIO. The fallback passes the offers the
            // activity already holds.
            1 ->
                activity.doOnIO(OpenBankOffersAction(activity))

            else ->
                activity.doOnIO(BankOffersDisplayAction(activity.hdSharedViewModel, activity, activity.bankOffers))
        }
    }
}
