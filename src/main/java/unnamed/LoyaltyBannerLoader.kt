/*
 * Deferred action that loads the banner image into the loyalty profile background, doing nothing
 * while the fragment's binding is null.
 */
package unnamed

import com.belmelio.app.model.Banner
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

class LoyaltyBannerLoader(val fragment: RedClubLoyaltyProfileFragment, val banner: Banner) :
    () -> Unit {
    override fun invoke() {
        fragment.binding?.let {
            GlideImageLoader.loadWhatsNewImage(
                it.ivLoyaltyProfileBg,
                banner.mImage,
                false
            )
        }

    }
}
