/*
 * Shows the cancellation-protection promo image and opens a shared click handler when it is
 * tapped. The layout's root is itself the image view. onCreateView builds the binding and the
 * click handler. onViewCreated then takes the banner from the stored preferences and loads its
 * image through Glide, but only if the banner is valid and has a non-empty image.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import unnamed.AppPreferences
import unnamed.SharedClickListener
import unnamed.ImagePairBinding
import unnamed.GlideImageLoader

class CancellationProtectionFragment : BaseFragment() {

    var banner: Banner? = null
    private lateinit var viewBinding: ImagePairBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_cancellation_protection, null, false)
            ?: throw NullPointerException("rootView")
        val imageView = view as AppCompatImageView
        // The same image view fills both slots of the binding, so thumbnail is the root view that
        // onCreateView returns.
        viewBinding = ImagePairBinding(imageView, imageView)

        viewBinding.thumbnail.setOnClickListener(SharedClickListener(this, 1))
        return viewBinding.thumbnail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences?.run {
            banner = banners?.run {
                // An invalid banner leaves banner null, so no image is loaded.
                if (AppPreferences.isBannerValid(cancellationProtectionAncillary)) cancellationProtectionAncillary else null
            }
        }
        banner?.run {
            // The isInitialized check keeps the image load from touching viewBinding before
            // onCreateView has set it.
            if (!TextUtils.isEmpty(mImage) && ::viewBinding.isInitialized) {
                GlideImageLoader.loadPromoBanner(viewBinding.thumbnail.context, banner?.mImage, viewBinding.thumbnail)
            }
        }
    }
}
