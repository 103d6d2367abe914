package unnamed

import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * The price answer carries a deal promo code with a title (HotelDetailStateHandler): the deal promo
 * card shows that title and code.
 */
class PromoBannerSetup(private val activity: HdActivity, private val model: RoomPriceModel) : () -> Unit {
    override fun invoke() {
        val binding = activity.layoutDealPromoBinding
        binding.cardViewDealPromo.setVisible(true)
        binding.dealTitle.text = activity.hdSharedViewModel.offerPromoTitle ?: ""
        binding.promoCodeText.text = activity.hdSharedViewModel.offerPromoCode ?: ""
        val message = model.mDealPromoDetails?.promo_discount_message
        binding.tvDiscountMessage.setVisible(!message.isNullOrBlank())
        binding.tvDiscountMessage.text = message ?: ""
    }
}
