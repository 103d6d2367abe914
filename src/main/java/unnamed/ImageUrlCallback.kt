package unnamed

import android.text.TextUtils

class ImageUrlCallback(private val imageHolder: BenefitsBindingHolder) : IconCallback {
    override fun onImageUrl(iconUrl: String) {

        // Empty or null URLs are skipped, so the image view keeps its current content.
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadLoyaltyImage(
                imageHolder.imageView.context,
                iconUrl,
                imageHolder.imageView,
                true
            )
        }
    }
}
