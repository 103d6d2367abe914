package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The steps the image loaders (GlideImageLoader and the screens' own Glide requests) add to a
 * request: placeholder options, cross-fade, center crop, rounded corners, and the fallback to the
 * model as given when the loaded one (the WebP url of GlideImageLoader.getUpdatedUrl) fails.
 */
object DrawableUtils {

    /** Options that show the drawable while the image loads. */
    @JvmStatic
    fun placeholderOptions(placeholder: Drawable?): RequestOptions = RequestOptions().placeholder(placeholder)

    @JvmStatic
    fun applyCrossFade(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        builder.transition(DrawableTransitionOptions.withCrossFade())

    @JvmStatic
    fun applyCenterCrop(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> = builder.centerCrop()

    /** Rounds the corners with the radius in dp (AppUtils.dpToPx). */
    @JvmStatic
    fun applyRoundedCorners(builder: RequestBuilder<Drawable>, context: Context, radiusDp: Int): RequestBuilder<Drawable> =
        builder.transform(RoundedCorners(AppUtils.dpToPx(radiusDp, context)))

    /** On failure, loads the given model (the url as passed in, or a resource) instead. */
    @JvmStatic
    fun applySignature(builder: RequestBuilder<Drawable>, context: Context, model: Any?): RequestBuilder<Drawable> =
        builder.error(Glide.with(context).load(model))
}
