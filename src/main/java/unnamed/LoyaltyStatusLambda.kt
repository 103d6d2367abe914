package unnamed

import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment

/**
 * Observer of LoyaltyDataStoreViewModel.loyaltyIcon on the landing header: shows the stored club
 * icon beside the title. No record or a blank icon leaves the image as it is.
 */
class LoyaltyStatusLambda(val fragment: LoyaltyLandingHeaderFragment) : (LoyaltyPage.LoyaltyIcons?) -> Unit {
    override fun invoke(icons: LoyaltyPage.LoyaltyIcons?) {
        val iconUrl = icons?.clubIcon
        if (iconUrl.isNullOrBlank()) return
        val image = fragment.binding?.imgClubIcon ?: return
        GlideImageLoader.loadLoyaltyImage(image.context, iconUrl, image, false)
    }
}
