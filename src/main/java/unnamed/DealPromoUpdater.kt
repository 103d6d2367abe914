/*
 * Chooses between the add-on banner and the deal promo card on the hotel detail screen. The choice
 * depends on whether the current room price's promo reward type equals "add_on", ignoring case.
 * Each call reads the room price model from the activity's shared view model. It then sets
 * visibility, text, color and an icon on the activity's layout bindings, so those bindings must
 * already exist.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

import androidx.core.content.ContextCompat
/**
 * Updates the deal promo card and the add-on banner of the hotel detail screen
 * from the promo details of the current room price.
 */
class DealPromoUpdater(val activity: HdActivity) : Function0<Unit> {

    /**
     * A null room price model or null reward type makes the nullable equals return false, so the
     * promo card branch runs.
     */
    override fun invoke() {
        // Add-on rewards show the add-on banner instead of the deal promo card.
        if (activity.hdSharedViewModel.roomPriceModel?.mDealPromoDetails?.reward_type
                .equals("add_on", true)
        ) {
            val addOn = activity.hdSharedViewModel.roomPriceModel?.mDealPromoDetails
            // The banner is only shown when both title and subtitle are non-blank; otherwise its
            // visibility is left as it was, while the promo card is still hidden.
            if (addOn != null
                && addOn.title != null
                && !addOn.title.isBlank()
                && addOn.subtitle != null
                && !addOn.subtitle.isBlank()
            ) {
                activity.layoutAddOnBannerBinding.container.visibility = View.VISIBLE
                activity.layoutAddOnBannerBinding.tvTitle.text = addOn.title
                activity.layoutAddOnBannerBinding.tvSubtitle.text = addOn.subtitle
            }
            activity.layoutDealPromoBinding.cardViewDealPromo.setVisible(false)
        } else {
            activity.layoutDealPromoBinding.cardViewDealPromo.setVisible(true)
            activity.layoutAddOnBannerBinding.container.visibility = View.GONE
            val details = activity.hdSharedViewModel.roomPriceModel?.mDealPromoDetails
            val discountMessage = details?.promo_discount_message
            // A null or blank discount message hides the text view instead of showing empty text.
            if (details != null
                && discountMessage != null
                && !discountMessage.isBlank()
            ) {
                activity.layoutDealPromoBinding.tvDiscountMessage.text =
                    details.promo_discount_message
                activity.layoutDealPromoBinding.tvDiscountMessage.visibility = View.VISIBLE
            } else {
                activity.layoutDealPromoBinding.tvDiscountMessage.visibility = View.GONE
            }

            val couponMessage = details?.coupon_message
            if (details != null
                && couponMessage != null
                && !couponMessage.isBlank()
            ) {
                // Coupon message present: highlight the discount percentage when one is given.
                activity.layoutDealPromoBinding.tvPercent.setTextColor(
                    ContextCompat.getColor(activity, R.color.manrope_black)
                )
                // With a non-blank percentage, the coupon message and the percentage are passed to
                // applyColorSpan with btnTextColor; otherwise the plain coupon message is set.
                val percentage = details.promo_discount_percentage
                if (percentage != null
                    && !percentage.isBlank()
                ) {
                    activity.layoutDealPromoBinding.tvPercent.applyColorSpan(
                        details.coupon_message,
                        details.promo_discount_percentage,
                        R.color.btnTextColor
                    )
                } else {
                    activity.layoutDealPromoBinding.tvPercent.text = details.coupon_message
                }
                activity.layoutDealPromoBinding.ivPromoIcon.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.img_promo_percentage)
                )
                activity.layoutDealPromoBinding.tvPercent.visibility = View.VISIBLE
            } else {
                // Without a coupon message, only tvPercent is hidden and the promo icon is left
                // unchanged.
                activity.layoutDealPromoBinding.tvPercent.visibility = View.GONE
            }
        }
    }
}
