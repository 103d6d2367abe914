/*
 * Loads a received icon URL into the header binding's club icon view through GlideImageLoader,
 * skipping empty URLs.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.databinding.FragmentLoyaltyLandingHeaderBinding

class IconUrlHandler(val imageTarget: FragmentLoyaltyLandingHeaderBinding) : IconCallback {
    override fun onIconUrlReceived(iconUrl: String) {
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadLoyaltyImage(imageTarget.imgClubIcon.context, iconUrl, imageTarget.imgClubIcon, true)
        }
    }
}
