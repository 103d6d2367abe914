/*
 * Loads a received benefits icon URL into ivYourBenefits through GlideImageLoader, using that
 * view's context; empty URLs are ignored.
 */
package unnamed

import android.text.TextUtils

class IconLoadCallback(private val owner: FragmentRedClubLoyaltyYourBenefitsBinding) : IconCallback {
    override fun onIconUrlReceived(iconUrl: String) {
        if (!TextUtils.isEmpty(iconUrl)) {
            owner.let {
                GlideImageLoader.loadLoyaltyImage(it.ivYourBenefits.context, iconUrl, it.ivYourBenefits, true)
            }
        }
    }
}
