/*
 * Fills the deal promo card on the hotel detail screen each time it is invoked. It shows the card
 * and copies the title and the promo code from the shared view model. It picks the promo label
 * from the room price's deal details and new-user flag.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdDealPromoUpdate(private val activity: HdActivity, private val roomPriceModel: RoomPriceModel) : () -> Unit {
    override fun invoke() {

        activity.layoutDealPromoBinding.cardViewDealPromo.setVisible(true)

        val dealPromoTitle = activity.hdSharedViewModel.dealPromoTitle
        activity.layoutDealPromoBinding.dealTitle.text = dealPromoTitle

        val dealPromotion = roomPriceModel.mDealPromoDetails
        val isNewUser = roomPriceModel.isNew

        // The repeat label is chosen only when deal_promo is true and isNew is exactly "No". A
        // null deal, a null isNew or any other value such as "Yes" falls to the default label.
        if (dealPromotion?.deal_promo == true && isNewUser != null && isNewUser == "No") {
            activity.dbHelper.setTextLabel(activity.layoutDealPromoBinding.promoCodeText, "deal_single_promo_code_detail_repeat")
        } else {
            activity.dbHelper.setTextLabel(activity.layoutDealPromoBinding.promoCodeText, "deal_single_promo_code_detail")
        }
        // A null or empty code hides the promo text with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(activity.hdSharedViewModel.dealPromoCode)) {
            val promoCode = activity.hdSharedViewModel.dealPromoCode

            activity.layoutDealPromoBinding.promoText.text = promoCode
            activity.layoutDealPromoBinding.promoText.visibility = View.VISIBLE
        } else {
            activity.layoutDealPromoBinding.promoText.visibility = View.GONE
        }
    }
}
