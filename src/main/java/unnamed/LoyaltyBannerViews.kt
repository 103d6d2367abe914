package unnamed

import android.view.View
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The guest banner's two views that LoyaltyBannerImageLoader reads: the placeholder shown while a
 * banner url is set, and the rounded image the banner is loaded into.
 */
class LoyaltyBannerViews(val placeholder: View?, val image: RoundRectCornerImageView?)
