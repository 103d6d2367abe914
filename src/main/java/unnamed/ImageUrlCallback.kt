/*
 * Loads a received icon URL into the bound layout's top-benefits image, and skips the load when
 * the URL is an empty string.
 */
package unnamed

import android.text.TextUtils

class ImageUrlCallback(private val imageHolder: FragmentLoyaltyTopBenefitsBinding) : IconCallback {
    override fun onIconUrlReceived(iconUrl: String) {

        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadLoyaltyImage(
                imageHolder.imgTopBenefits.context,
                iconUrl,
                imageHolder.imgTopBenefits,
                true
            )
        }
    }
}
