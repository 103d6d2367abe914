package com.belmelio.app.ui.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belmelio.app.databinding.LayoutVpImageBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DataTarget
import unnamed.DiskCacheStrategies
import unnamed.ErrorLogger
import unnamed.GlideImageLoader
import unnamed.ImageDataSource
import unnamed.ImageLoadListener
import unnamed.LoadPriority
import unnamed.RequestBuilderHelper
import unnamed.ViewChecks

@AndroidEntryPoint
class HomeOnBoardingImageFragment : BaseFragment<LayoutVpImageBinding, HomeViewModel>(), ImageLoadListener<Drawable> {

    private var imageIndex: Int? = -1
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutVpImageBinding
        get() = LayoutVpImageBinding::inflate

    override fun loadImage() {
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without it selects the first
            // image; with no bundle the index keeps its initial value.
            imageIndex = it.getInt("ARG_URL")
        }
        val imageUrls = viewModel().imageUrls()
        var url = ""
        if (imageUrls != null && imageUrls.isNotEmpty() && imageIndex !=null) {
            // An index at or past the list size leaves url empty instead of throwing; e.g. size 3
            // with index 3 gives "".
            url = if (imageUrls.size > imageIndex!!) {
                imageUrls[imageIndex!!]
            }  else ""
        }
        binding?.vpImage?.let { imageView ->
            if (imageView.context != null) {
                try {
                    val context = imageView.context
                    // Loading goes ahead even with an empty url; this fragment is the listener, so
                    // either callback below hides the progress bar.
                    val request = Glide.with(imageView.context)
                        .load(GlideImageLoader.load(context, url))
                        .listener(this)
                        .diskCacheStrategy(DiskCacheStrategies.ALL)
                        .centerCrop()
                        .priority(LoadPriority.IMMEDIATE)
                    RequestBuilderHelper.wrap(RequestBuilderHelper.prepare(request)).into(imageView)
                } catch (e: Exception) {
                    // Errors are logged only while the view's context is still active.
                    if (imageView.context != null && ViewChecks.isContextActive(imageView)) {
                        ErrorLogger.log(imageView.context, e.message, e)
                    }
                }
            }
        }
    }

    /**
     * The bar is hidden on failure as well as success, so it does not keep spinning after a load
     * ends.
     */
    override fun onLoadFailed(
        model: Any?,
        target: DataTarget<Drawable>
    ) {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: DataTarget<Drawable>,
        dataSource: ImageDataSource,
        isFirstResource: Boolean
    ) {
        binding?.progressBar?.visibility = View.GONE
    }
}
