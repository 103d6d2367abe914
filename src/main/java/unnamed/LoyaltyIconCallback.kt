/*
 * Loads a loyalty icon into the fragment's imgLoyalty view through GlideImageLoader once its URL
 * arrives.
 */
package unnamed

import com.belmelio.app.longstay.utils.RoundRectCornerImageView
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment

class LoyaltyIconCallback(private val fragment: LoyaltyHowToUseFragment):
    IconCallback {

    override fun onIconUrlReceived(iconUrl: String) {
        // Both lookups cast to RoundRectCornerImageView, so a missing or differently typed view
        // throws here.
        GlideImageLoader.loadLoyaltyImage(
            (fragment.findCachedViewById(ViewIds2.imgLoyalty) as RoundRectCornerImageView).context,
            iconUrl,
            fragment.findCachedViewById(ViewIds2.imgLoyalty) as RoundRectCornerImageView,
            true
        )
    }
}
