package unnamed

import android.text.TextUtils

private class IconLoadCallback(private val owner: IconOwner) : IconCallback {
    override fun onIconLoaded(iconUrl: String) {
        // An empty URL leaves the current image untouched.
        if (!TextUtils.isEmpty(iconUrl)) {
            owner.let {
                GlideImageLoader.loadLoyaltyImage(it.imageView.context, iconUrl, it.imageView, true)
            }
        }
    }
}
