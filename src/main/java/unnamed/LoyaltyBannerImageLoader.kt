/*
 * Loads the loyalty guest banner image into the fragment's banner view when given a URL. Nothing
 * is done when the fragment has no activity, is not added, is detached or is being removed. A
 * nonempty URL shows the placeholder and starts a Glide load with data disk caching, center crop,
 * one drawable as both placeholder and error image, cross fade and a URL-based signature. A null
 * or empty URL hides the placeholder.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.LoyaltyGuestBannerFragment
import com.belmelio.app.util.RoundRectCornerImageView

class LoyaltyBannerImageLoader(private val fragment: LoyaltyGuestBannerFragment) :
    (String?) -> Unit {

    override fun invoke(url: String?) {
        fragment.activity?.let { activity ->
            fragment.takeIf { it.isAdded && !it.isDetached && !it.isRemoving }?.also {
                if (!url.isNullOrEmpty()) {
                    fragment.bannerViews?.placeholder?.visibility = View.VISIBLE
                    val activity = fragment.requireActivity()
                    // If bannerViews or its image is null, the placeholder has already been made
                    // visible but no load starts.
                    var imageView : RoundRectCornerImageView? = fragment.bannerViews?.image
                    imageView?.also { imageView ->
                        try {
                            val res = R.drawable.ic_hp_loyalty_guest_banner_placeholder
                            // The helpers wrap from the inside out: cross fade, then center crop,
                            // then signature. The load uses the result of getUpdatedUrl, while the
                            // signature gets the raw url.
                            DrawableUtils.applySignature(DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(Glide.with(activity).load(GlideImageLoader.getUpdatedUrl(activity, url)).apply(
                                RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .centerCrop().placeholder(res).error(res)
                            ))), activity, url ?: "")
                                .into(imageView)
                        } catch (ex: Exception) {
                            if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(activity), ex.message, ex)
                            }
                        }
                    }
                } else {
                    fragment.bannerViews?.placeholder?.visibility = View.GONE
                }
            }?:null
        }?:null
    }
}
