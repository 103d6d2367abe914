/*
 * Receives a discount amount and either writes a discount message into the profile screen's
 * profileDiscountInfo view or hides that view.
 */
package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileDiscountCallback(val activity: ProfileActivity) : (Double?) -> Unit {

    override fun invoke(discountPrice: Double?) {
        if (discountPrice != null && discountPrice > 0.0) {
            if ("C".equals("T", ignoreCase = true)
            ) {
                val template: String? = activity.profileVm.additionalUserDiscount
                // Each "#" in additionalUserDiscount is replaced by the discount truncated to a
                // whole number, so 12.7 becomes "12". A null template gives "".
                val displayValue =
                    template?.let { it.replace("#", discountPrice.toInt().toString(), ignoreCase = false) } ?: ""
                val resultText = activity.profileVm.profileCompletionHint
                    ?.let { it.replace("#", displayValue, ignoreCase = false) } ?: ""
                activity.viewBinding.profileDiscountInfo.applyCustomFont(
                    resultText,
                    displayValue,
                    "manrope_bold.ttf",
                    activity
                )
                return
            }
        }
        // Null, zero and negative discounts end here and hide the view.
        activity.viewBinding.profileDiscountInfo.setVisible(false)
    }
}
