package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileDiscountCallback(val activity: ProfileActivity) : (Double?) -> Unit {

    override fun invoke(discountPrice: Double?) {
        // A null, zero or negative discount hides the discount info view.
        if (discountPrice != null && discountPrice > 0.0) {
            if ("C".equals("T", ignoreCase = true)
            ) {
                // "#" in the template becomes the discount truncated toward zero, so 12.9 gives
                // "12". That text fills "#" in the fallback template, and a missing template
                // yields an empty string.
                val template = activity.discountInfo.template
                val displayValue =
                    template?.let { it.replace("#", discountPrice.toInt().toString(), ignoreCase = false) } ?: ""
                val resultText = activity.discountInfo.fallbackTemplate
                    ?.let { it.replace("#", displayValue, ignoreCase = false) } ?: ""
                applyCustomFont(
                    activity.profileViewBinding.profileDiscountInfo,
                    resultText,
                    displayValue,
                    "manrope_bold.ttf",
                    activity
                )
                return
            }
        }
        setVisible(activity.profileViewBinding.profileDiscountInfo, false)
    }
}
