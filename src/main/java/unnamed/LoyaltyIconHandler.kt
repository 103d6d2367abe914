package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment

/**
 * Observer of LoyaltyDataStoreViewModel.loyaltyIcon on the points screen: the stored red point
 * icon is shown beside the point count. No record or a blank icon leaves the image as it is.
 */
class LoyaltyIconHandler(val fragment: LoyaltyPointsFragment) : (LoyaltyPage.LoyaltyIcons?) -> Unit {
    override fun invoke(icons: LoyaltyPage.LoyaltyIcons?) {
        val iconUrl = icons?.redPointIcon
        if (iconUrl.isNullOrBlank()) return
        val image = fragment.binding?.imgLoyaltyPoints ?: return
        GlideImageLoader.loadLoyaltyImage(image.context, iconUrl, image, false)
    }
}
