package unnamed

import android.text.TextUtils

class IconUrlHandler(val imageTarget: LoyaltyHeaderViews) : IconCallback {
    override fun loadIcon(iconUrl: String) {
        // A null or empty URL skips loading and leaves the view untouched.
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadLoyaltyImage(imageTarget.iconView.context, iconUrl, imageTarget.iconView, true)
        }
    }
}
