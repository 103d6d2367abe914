/*
 * Loads one remote image into a pager page with Glide and hides the page's progress bar once that
 * load ends, whether it succeeds or fails. setupViews calls loadImage, which takes an index from
 * the fragment arguments and looks it up in the pages list of the hosting HomeOnBoardingActivity.
 * The fragment is its own Glide request listener, so both callbacks act on a binding that may
 * already be null.
 */
package com.belmelio.app.ui.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belmelio.app.databinding.LayoutVpImageBinding
import com.belmelio.app.ui.fragment.RdBaseFragment
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.ErrorLogger2

/**
 * One page of the home onboarding pager: the image at index ARG_URL of the activity's pages.
 */
class HomeOnBoardingImageFragment : RdBaseFragment<LayoutVpImageBinding>(), RequestListener<Drawable> {

    /**
     * Starts at -1 so that a fragment without arguments fails the bounds check and loads an empty
     * URL.
     */
    private var imageIndex: Int? = -1

    override fun inflateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, LayoutVpImageBinding> =
        { inflater, parent, _ -> LayoutVpImageBinding.inflate(inflater, parent) }

    override fun setupViews() {
        loadImage()
    }

    fun loadImage() {
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without this key select
            // the first page.
            imageIndex = it.getInt("ARG_URL")
        }
        val imageUrls = (activity as? HomeOnBoardingActivity)?.pages
        var url = ""
        if (imageUrls != null && imageUrls.isNotEmpty() && imageIndex != null) {
            // With 3 pages, index 2 picks the third URL, while 3 or -1 gives "".
            url = if (imageUrls.size > imageIndex!! && imageIndex!! >= 0) imageUrls[imageIndex!!] else ""
        }
        // Without a view binding no request is started.
        val imageView = binding?.vpImage ?: return
        try {
            Glide.with(imageView.context)
                .load(url)
                .listener(this)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .into(imageView)
        } catch (e: Exception) {
            // Errors are reported only when the crash-reporting preference is on and are otherwise
            // dropped.
            if (AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding?.progressBar?.visibility = View.GONE
        // Returning false leaves Glide's own failure handling of the target in place.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding?.progressBar?.visibility = View.GONE
        return false
    }
}
