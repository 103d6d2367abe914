package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions

/**
 * Loads an image URL into one ImageView through Glide with the caller's request options (written:
 * the class was missing; GlideImageLoader's cached loads use it). The request follows the view's
 * lifecycle, as Glide.with(view) does.
 */
class ImageUrlLoader(private val imageView: ImageView) {
    fun loadUrl(url: String?, options: BaseRequestOptions<*>) {
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }

    fun loadUrlWithOptions(url: String?, options: BaseRequestOptions<*>) {
        loadUrl(url, options)
    }
}
