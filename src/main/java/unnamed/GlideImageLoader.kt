/*
 * Loads remote urls, drawable resources, in-memory Drawables and GIFs into ImageViews through
 * Glide. Each entry point pairs one target view with its own mix of placeholder and error
 * drawables, disk-cache strategy, priority and DrawableUtils wrappers. Nearly every url first
 * passes through getUpdatedUrl, which reads a stored preference and, using getFileExtension, may
 * replace the url's trailing extension with .webp. Request managers are taken from the Activity,
 * Fragment or Context passed in, so Glide binds each load to that owner's lifecycle. Most loaders
 * catch exceptions from building the request and report them to ErrorLogger2 only while
 * AppPreferences says crash reporting is enabled.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.util.RoundRectCornerImageView
import java.io.File

import androidx.core.content.ContextCompat
object GlideImageLoader {
    /**
     * Loads url center-cropped, with one drawable serving as both placeholder and error image:
     * isRedRoofer true picks placeholder_kk_square_img, false picks rd_sq. A null context or view
     * ends the call before any lookup. A null url is still handed to Glide, which for a null model
     * shows the fallback drawable, then the error drawable, so the chosen placeholder still
     * appears.
     */
    @JvmStatic
    fun loadCroppedImage(context: Context?, url: String?, imageView: ImageView?, isRedRoofer: Boolean) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable = if(isRedRoofer) {
                ContextCompat.getDrawable(context, R.drawable.placeholder_kk_square_img)
            } else {
                ContextCompat.getDrawable(context, R.drawable.rd_sq)
            }

            // One RequestOptions carries every setting: AUTOMATIC lets Glide choose what to store
            // on disk per source, dontAnimate drops the transition when the image arrives, and
            // IMMEDIATE is Glide's highest request priority.
            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .placeholder(placeHolderDrawable)
                .error(placeHolderDrawable)
                .transform(CenterCrop())

            // requestManagerRetriever.get(context) returns a RequestManager tied to the Activity
            // or Fragment host behind context when there is one, so the load pauses and clears
            // with that lifecycle; for a destroyed Activity Glide throws, and that exception lands
            // in the catch below.
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(option)
                .into(imageView)
        } catch (e: Exception) {
            // Failures are reported only when the crash-reporting preference is on; otherwise they
            // are dropped silently and the caller is never told.
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Plain url load with no placeholder, error drawable or transformation, so the view is empty
     * while the request runs and stays empty if it fails.
     */
    @JvmStatic
    fun loadImageImmediate(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(imageView)
        } catch (e: Exception) {
            // This catch reads preferences and the log tag from the view's own context rather than
            // from the context parameter.
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Crops to a circle with placeholderOptions built from ic_circle_ph; the view's own context
     * supplies the drawable, the request manager and the url rewrite, so no separate context
     * parameter exists. The null checks sit inside the try, which is why the catch checks the view
     * again before using it.
     */
    @JvmStatic
    fun loadCircleImage(url: String?, circleImageView: AppCompatImageView?) {
        try {
            if (circleImageView == null || circleImageView.context == null) {
                return
            }

            val placeHolderDrawable =
                ContextCompat.getDrawable(circleImageView.context, R.drawable.ic_circle_ph)

            // circleCrop is called after apply, so if placeholderOptions also set a
            // transformation, this later call takes its place for the decoded drawable.
            Glide.get(circleImageView.context)
                .requestManagerRetriever
                .get(circleImageView.context)
                .load(getUpdatedUrl(circleImageView.context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .circleCrop()
                .into(circleImageView)
        } catch (e: Exception) {
            if (circleImageView != null && circleImageView.context != null) {
                if (AppPreferences.getInstance(circleImageView.context).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(circleImageView.context), e.message, e
                    )
                }
            }
        }
    }

    /**
     * Swaps the url's file extension for ".webp" when WebP images are enabled.
     */
    @JvmStatic
    fun getUpdatedUrl(context: Context, url: String?): String? {
        // The preference pref_webp_status (default false) is read on every call, so changing it
        // affects the next load without restarting. Every path below returns either the url
        // exactly as given or that url with its last extension replaced.
        return try {
            val isWebpEnabled = AppPreferences.getInstance(context).prefs.getBoolean(
                "pref_webp_status",
                false
            )
            // Null, empty and whitespace-only urls skip the rewrite and come back unchanged.
            if (isWebpEnabled && url?.isNotBlank() == true) {
                val fileExtension =
                    getFileExtension(context, Uri.parse(url)) ?: ""
                if (fileExtension.isNotBlank()) {
                    // MimeTypeMap hands back extensions without a leading dot, so the usual case
                    // is the else branch that adds one.
                    val extension = if (fileExtension.startsWith(".", false)) {
                        fileExtension
                    } else {
                        ".$fileExtension"
                    }

                    if (url.endsWith(extension, ignoreCase = true)) {
                        url.dropLast(extension.length) + ".webp"
                    } else {
                        url
                    }
                } else {
                    url
                }
            } else {
                url
            }
        } catch (e: Exception) {
            AppPreferences.getInstance(context)
            // Any failure in the rewrite, such as a uri with no path that File cannot be built
            // from, is reported when crash reporting is enabled.
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
            // Returning the input url means a failed rewrite still loads the image at its original
            // address.
            url
        }
    }

    /**
     * Shows a Drawable already in memory instead of fetching a url, so getUpdatedUrl is not
     * involved. The same thumbnailDrawable is both the main model and, through a second request,
     * the thumbnail; rd_sq covers loading and failure.
     */
    @JvmStatic
    fun loadWithThumbnail(context: Context?, thumbnailDrawable: Drawable?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            // Glide refuses to start loads for a destroyed Activity, so this returns quietly
            // instead of relying on the catch.
            if (context is Activity && context.isDestroyed) {
                return
            }

            // The thumbnail request is built from imageView.context, while the main request uses
            // context, so the two can be bound to different lifecycles when those contexts differ.
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(thumbnailDrawable)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.rd_sq)
                .placeholder(R.drawable.rd_sq)
                .thumbnail(
                    Glide.get(imageView.context)
                        .requestManagerRetriever
                        .get(imageView.context)
                        .load(thumbnailDrawable)
                )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                // The log tag here comes from classTag(GlideImageLoader) rather than from a
                // context.
                ErrorLogger2.logError(
                    AppUtil.classTag(GlideImageLoader), e.message, e
                )
            }
        }
    }

    /**
     * Synchronously decodes the ic_launcher resource to a Bitmap through the app-wide appContext.
     * submit().get() blocks the calling thread until Glide finishes, and Glide throws when get()
     * runs on the main thread, so callers must be on a background thread. A null appContext, an
     * interruption or a decode failure all end in the catch, which logs under the PicassoUtils tag
     * and returns null.
     */
    @JvmStatic
    fun getLauncherBitmap(): Bitmap? {
        return try {
            Glide.with(BelmeLioApp.appContext!!).asBitmap().load(R.drawable.ic_launcher)
                .submit().get()
        } catch (e: Exception) {
            Logger3.log("PicassoUtils", e.message)
            null
        }
    }

    /**
     * Builds the request with Glide.with on the view's context, wraps it with applyCrossFade, then
     * hands the result and the raw url to applySignature before into.
     */
    @JvmStatic
    fun loadImageWithTransform(imageView: ImageView?, url: String?) {
        if (imageView == null || imageView.context == null) {
            return
        }
        try {
            val contentTransferListener = DrawableUtils.applyCrossFade(
                Glide.with(imageView.context)
                    .load(
                        getUpdatedUrl(imageView.context, url)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .priority(Priority.IMMEDIATE)
            )

            // The signature key uses the url as passed in (empty string when null), not the
            // possibly webp-rewritten url that is actually loaded, so toggling the webp preference
            // does not by itself change this key.
            DrawableUtils.applySignature(
                contentTransferListener,
                imageView.context,
                url ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Rounded load with a caller-chosen placeholder resource. Kotlin evaluates the innermost call
     * first, so the builder goes through applyRoundedCorners with 10, then applyCrossFade, then
     * applySignature keyed on the raw url.
     */
    @JvmStatic
    fun loadRoundedImage(url: String?, imageView: ImageView?, placeHolderRes: Int) {
        if (imageView == null || imageView.context == null) {
            return
        }

        try {
            // An id that does not resolve makes getDrawable throw here, inside the try, so nothing
            // is loaded and the error is only reported.
            val placeHolderDrawable =
                ContextCompat.getDrawable(imageView.context, placeHolderRes)

            val contentDialogTransferListener = Glide.with(imageView.context)
                .load(getUpdatedUrl(imageView.context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .dontAnimate()

            DrawableUtils.applySignature(
                DrawableUtils.applyCrossFade(
                    DrawableUtils.applyRoundedCorners(
                        contentDialogTransferListener,
                        imageView.context,
                        10
                    )
                ),
                imageView.context,
                url ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Same shape as loadCroppedImage without the flag or CenterCrop: rd_list_card is both
     * placeholder and error image, and the target type is RoundRectCornerImageView.
     */
    @JvmStatic
    fun loadRoundCardImage(context: Context?, url: String?, imageView: RoundRectCornerImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.rd_list_card)
            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)

            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(option)
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * User thumbnail with thumb_user_round as placeholder. The lifecycle and signature come from
     * context, but the catch reads preferences from imageView.context.
     */
    @JvmStatic
    fun loadUserThumbnail(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.thumb_user_round)

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()

            // Priority is set on the builder returned by applyRoundedCorners with 10, after the
            // rounding step, and the result then goes to applySignature keyed on the raw url.
            val roundedRequest = DrawableUtils.applyRoundedCorners(
                contentDialogTransferListener,
                context,
                10
            )
                .priority(Priority.IMMEDIATE)

            DrawableUtils.applySignature(
                roundedRequest,
                context,
                url ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Loads with rd_pdp as placeholder and IMMEDIATE priority, then wraps innermost first:
     * applyCrossFade, applyCenterCrop, applySignature keyed on the raw url.
     */
    @JvmStatic
    fun loadPdpImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.rd_pdp)

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
            DrawableUtils.applySignature(
                DrawableUtils.applyCenterCrop(
                    DrawableUtils.applyCrossFade(contentDialogTransferListener)
                ),
                context,
                url ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Minimal load: only placeholderOptions with ic_placeholder_payment_option, no explicit cache
     * strategy, priority or dontAnimate, so Glide's defaults apply unless placeholderOptions sets
     * them. The drawable comes from imageView.context, the request manager from context.
     */
    @JvmStatic
    fun loadPaymentOptionImage(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(imageView.context, R.drawable.ic_placeholder_payment_option)

            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Loads a resource id, so getUpdatedUrl is skipped. An id that Glide cannot decode fails later
     * inside Glide, not in this catch, and with no placeholder or error drawable set the view
     * stays empty.
     */
    @JvmStatic
    fun loadResourceImage(context: Context?, resource: Int, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }

        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Delegates to ImageUrlLoader with the rewritten url. isDeluxe picks placeholder_kk_square_img
     * when true and ic_hotel_thumb otherwise.
     */
    @JvmStatic
    fun loadHotelImage(imageView: ImageView?, url: String?, isDeluxe: Boolean) {
        if (imageView == null || imageView.context == null) {
            return
        }

        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_kk_square_img)
                } else {
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_hotel_thumb)
                }

            // DiskCacheStrategy.DATA, set on the placeholderOptions result, stores only the
            // downloaded bytes before decoding, unlike the AUTOMATIC used by most other loaders
            // here.
            ImageUrlLoader(imageView).loadUrl(
                getUpdatedUrl(imageView.context, url),
                DrawableUtils.placeholderOptions(placeHolderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * placeHolderImage is used twice: as a Drawable through placeholderOptions and as a resource
     * id for error, so a failed load shows the same picture as loading. Rounding with 10 is the
     * only wrapper; no cross-fade or signature is applied.
     */
    @JvmStatic
    fun loadImageWithError(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeHolderImage: Int
    ) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable = ContextCompat.getDrawable(context, placeHolderImage)

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeHolderImage)

            DrawableUtils.applyRoundedCorners(
                contentDialogTransferListener,
                imageView.context,
                10
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Activity-scoped load with ic_rd_round_placeholder through placeholderOptions; a destroyed
     * Activity makes the retriever throw, which is caught below.
     */
    @JvmStatic
    fun loadActivityPlaceholderImage(
        activity: Activity?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (activity == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(activity, R.drawable.ic_rd_round_placeholder)

            Glide.get(activity)
                .requestManagerRetriever
                .get(activity)
                .load(getUpdatedUrl(activity, imageUrl))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * No options at all beyond the webp url rewrite: Glide defaults for caching and priority, and
     * no placeholder or error drawable.
     */
    @JvmStatic
    fun loadActivityImage(activity: Activity?, imageUrl: String?, imageView: ImageView?) {
        if (activity == null || imageView == null) {
            return
        }

        try {
            Glide.get(activity)
                .requestManagerRetriever
                .get(activity)
                .load(getUpdatedUrl(activity, imageUrl))
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Banner with a caller-chosen placeholder, wrapped innermost first by applyRoundedCorners with
     * 8, then applyCrossFade and applySignature keyed on the raw url.
     */
    @JvmStatic
    fun loadCroppedBanner(imageUrl: String?, imageView: ImageView?, placeHolderImage: Int) {
        if (imageView == null || imageView.context == null) {
            return
        }

        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(imageView.context, placeHolderImage)

            val placeholderRequest = Glide.with(imageView.context)
                .load(getUpdatedUrl(imageView.context, imageUrl))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
            // Cache strategy, dontAnimate and IMMEDIATE are set on the builder returned from the
            // rounding step, not on the original request.
            val sharedElementEnterTransition = DrawableUtils.applyRoundedCorners(
                placeholderRequest,
                imageView.context,
                8
            )
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
            DrawableUtils.applySignature(
                DrawableUtils.applyCrossFade(
                    sharedElementEnterTransition
                ),
                imageView.context,
                imageUrl ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * isDeluxe picks kk_pdp when true and rd_pdp otherwise, used as both placeholder and error. No
     * priority is set, and unlike loadPdpImage no applySignature is applied, only applyCrossFade
     * then applyCenterCrop.
     */
    @JvmStatic
    fun loadPdpImageCached(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(context, R.drawable.kk_pdp)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.rd_pdp)
                }

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(option)
            DrawableUtils.applyCenterCrop(
                DrawableUtils.applyCrossFade(
                    contentDialogTransferListener
                )
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Same placeholders as loadHotelImage, but Glide is called directly, with applyRoundedCorners
     * given 5, then applySignature keyed on the raw url; no cross-fade wrapper.
     */
    @JvmStatic
    fun loadHotelImageRounded(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_kk_square_img)
                } else {
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_hotel_thumb)
                }

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, url))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
            DrawableUtils.applySignature(
                DrawableUtils.applyRoundedCorners(
                    contentDialogTransferListener,
                    imageView.context,
                    5
                ),
                imageView.context,
                url ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * All settings sit in one inline RequestOptions: ic_property_category_placeholder as
     * placeholder and error, CenterCrop and IMMEDIATE. The resource id is handed to Glide
     * directly, so no ContextCompat lookup runs before the request.
     */
    @JvmStatic
    fun loadPropertyCategoryImage(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }

        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.ic_property_category_placeholder)
                        .placeholder(R.drawable.ic_property_category_placeholder)
                        .transform(CenterCrop())
                )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * No placeholder or error drawable; the only wrapper is applySignature keyed on the raw
     * imageUrl.
     */
    @JvmStatic
    fun loadImageWithSignature(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }

        try {
            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                )
            DrawableUtils.applySignature(
                contentDialogTransferListener,
                context,
                imageUrl ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * ic_promo_banner is placeholder and error, CenterCrop sits in the options, then the builder
     * passes through applyRoundedCorners with 12 and applyCrossFade, with no signature.
     */
    @JvmStatic
    fun loadPromoBanner(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_promo_banner)

            val sharedElementEnterTransition = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .error(placeHolderDrawable)
                        .placeholder(placeHolderDrawable)
                        .transform(CenterCrop())
                )
            DrawableUtils.applyCrossFade(
                DrawableUtils.applyRoundedCorners(
                    sharedElementEnterTransition,
                    context,
                    12
                )
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Here the placeholder is set after applyCenterCrop and applyCrossFade, directly on the
     * builder they return. No error drawable is set; when a load fails Glide shows the placeholder
     * in its place.
     */
    @JvmStatic
    fun loadReferBanner(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.rd_refer_banner)

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)

            DrawableUtils.applyCenterCrop(
                DrawableUtils.applyCrossFade(
                    contentDialogTransferListener
                )
            )
                .placeholder(placeHolderDrawable)
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Activity-scoped rd_pdp load with no priority set, wrapped innermost first by applyCrossFade,
     * applyCenterCrop and applySignature, which gets the activity and the raw url.
     */
    @JvmStatic
    fun loadActivityPdpImage(
        activity: Activity?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (activity == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(activity, R.drawable.rd_pdp)
            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)

            val sharedElementEnterTransition = Glide.get(activity)
                .requestManagerRetriever
                .get(activity)
                .load(getUpdatedUrl(activity, imageUrl))
                .apply(option)
            DrawableUtils.applySignature(
                DrawableUtils.applyCenterCrop(
                    DrawableUtils.applyCrossFade(
                        sharedElementEnterTransition
                    )
                ),
                activity,
                imageUrl ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity), e.message, e
                )
            }
        }
    }

    /**
     * The order differs from the other loaders: applySignature wraps the bare request first, then
     * dontAnimate, cache and priority are set, then applyCrossFade runs. placeholderOptions is
     * applied last, and Glide's apply copies every option set on its argument, so any option it
     * sets replaces the same one chosen earlier.
     */
    @JvmStatic
    fun loadSquareHotelImage(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_kk_square_img)
                } else {
                    ContextCompat.getDrawable(imageView.context, R.drawable.rd_sq)
                }

            DrawableUtils.applyCrossFade(
                DrawableUtils.applySignature(
                    Glide.get(context)
                        .requestManagerRetriever
                        .get(context)
                        .load(getUpdatedUrl(context, imageUrl)),
                    imageView.context,
                    imageUrl ?: ""
                )
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.IMMEDIATE)
            )
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                // This catch reports the fixed message exception rather than e.message.
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(context), "exception", e
                )
            }
        }
    }

    /**
     * Like loadRoundCardImage, but the placeholder resource is the caller's and CenterCrop is
     * added; one drawable instance is both placeholder and error.
     */
    @JvmStatic
    fun loadRoundCardImageWithPlaceholder(
        context: Context?,
        imageUrl: String?,
        imageView: RoundRectCornerImageView?,
        placeHolderRes: Int
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeholderDrawable = ContextCompat.getDrawable(context, placeHolderRes)

            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .error(placeholderDrawable)
                        .placeholder(placeholderDrawable)
                        .transform(CenterCrop())
                )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Sale banner through ImageUrlLoader, with thumbnail_sale_banner as placeholder and error.
     */
    @JvmStatic
    fun loadSaleBanner(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeholderDrawable =
                ContextCompat.getDrawable(context, R.drawable.thumbnail_sale_banner)

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)

            // diskCacheStrategy(DATA) is called on the same options built above, so DATA replaces
            // the earlier AUTOMATIC in what loadUrlWithOptions receives.
            ImageUrlLoader(imageView).loadUrlWithOptions(
                getUpdatedUrl(context, imageUrl),
                option
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * let passes the configured request to applyCrossFade, then applyCenterCrop, then
     * applySignature keyed on the raw url; ic_promo_banner ids are placeholder and error.
     */
    @JvmStatic
    fun loadPromoImage(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.ic_promo_banner)
                        .placeholder(R.drawable.ic_promo_banner)
                )
                .let {
                    DrawableUtils.applySignature(
                        DrawableUtils.applyCenterCrop(
                            DrawableUtils.applyCrossFade(
                                it
                            )
                        ),
                        context,
                        imageUrl ?: ""
                    )
                }.into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Activity-scoped square load. isDeluxe picks placeholder_kk_square_img when true and rd_sq
     * otherwise, looked up with the view's context, and only placeholderOptions is applied.
     */
    @JvmStatic
    fun loadActivitySquareImage(
        activity: Activity?,
        url: String?,
        thumbnail: ImageView?,
        isDeluxe: Boolean
    ) {
        if (activity == null || thumbnail == null) {
            return
        }
        try {
            val placeholderDrawable = if (isDeluxe) {
                ContextCompat.getDrawable(thumbnail.context, R.drawable.placeholder_kk_square_img)
            } else {
                ContextCompat.getDrawable(thumbnail.context, R.drawable.rd_sq)
            }

            val requestManager: RequestManager = Glide.get(activity)
                .requestManagerRetriever
                .get(activity)

            requestManager
                .load(getUpdatedUrl(activity, url))
                .apply(DrawableUtils.placeholderOptions(placeholderDrawable))
                .into(thumbnail)
        } catch (e: Exception) {
            if (thumbnail.context != null && AppPreferences.getInstance(thumbnail.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(thumbnail.context), e.message, e
                )
            }
        }
    }

    /**
     * Same request as loadImageImmediate; it differs only in the catch, which reads preferences
     * and the log tag from context instead of from the view.
     */
    @JvmStatic
    fun loadImageAutomatic(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * isDeluxe picks kk_list when true and ic_promo_banner otherwise, used as placeholder and
     * error. Options also carry CenterCrop. The builder then goes through applyRoundedCorners with
     * 16, applyCrossFade and applyCenterCrop.
     */
    @JvmStatic
    fun loadFragmentImage(
        fragment: Fragment?,
        imageUrl: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (fragment == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable = if (isDeluxe) {
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.kk_list)
            } else {
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_promo_banner)
            }

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)
                .transform(CenterCrop())

            // Glide.with receives requireContext, not the fragment, so the request follows the
            // lifecycle of the context the fragment is attached to rather than the fragment's own;
            // requireContext throws when the fragment is not attached.
            val requestBuilder = Glide.with(fragment.requireContext())
                .load(
                    getUpdatedUrl(
                        fragment.requireContext(),
                        imageUrl
                    )
                )
                .apply(option)

            DrawableUtils.applyCenterCrop(
                DrawableUtils.applyCrossFade(
                    DrawableUtils.applyRoundedCorners(
                        requestBuilder,
                        fragment.requireContext(),
                        16
                    )
                )
            )
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(fragment.requireContext()).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(fragment.requireContext()), e.message, e
                )
            }
        }
    }

    /**
     * rd_pdp is placeholder and error, with IMMEDIATE priority; let wraps the request with
     * applyCrossFade and then applySignature keyed on the raw url, with no center-crop wrapper.
     */
    @JvmStatic
    fun loadPdpImageWithSignature(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeholderDrawable =
                ContextCompat.getDrawable(context, R.drawable.rd_pdp)

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)

            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(option)
                .let {
                    DrawableUtils.applySignature(
                        DrawableUtils.applyCrossFade(
                            it
                        ),
                        context,
                        imageUrl ?: ""
                    )
                }.into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Loads a product image while the caller's ProgressBar is shown, and hides the bar however the
     * attempt ends; this method only ever sets the bar to GONE, never to visible. isDeluxe picks
     * kk_pdp when true and rd_pdp otherwise for placeholder, error and the empty-url case.
     */
    @JvmStatic
    fun loadPdpImageWithProgress(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        progressBar: ProgressBar?,
        isDeluxe: Boolean
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(context, R.drawable.kk_pdp)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.rd_pdp)
                }

            // TextUtils.isEmpty treats null and the empty string as empty, so a whitespace-only
            // url still takes the load branch and fails inside Glide.
            if (TextUtils.isEmpty(imageUrl).not()) {
                // Clearing first cancels any earlier request on this view before the new one is
                // built.
                Glide.with(context).clear(imageView)

                val option = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .priority(Priority.IMMEDIATE)
                    .error(placeHolderDrawable)
                    .placeholder(placeHolderDrawable)

                // Hides the progress bar once loading finishes, whether it succeeded or not.
                val listener = object : RequestListener<Drawable> {

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar?.visibility = View.GONE

                        // Returning false lets Glide go on to set the drawable on the view;
                        // returning true would tell Glide the listener has handled the result
                        // itself.
                        return false
                    }


                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar?.visibility = View.GONE

                        // False again, so after hiding the bar Glide still puts the rd_pdp or
                        // kk_pdp error drawable into the view.
                        return false
                    }
                }

                Glide.get(context)
                    .requestManagerRetriever
                    .get(context)
                    .load(getUpdatedUrl(context, imageUrl))
                    .apply(option)
                    .let {
                        // The listener is attached to the cross-faded builder, and that builder
                        // then goes to applySignature keyed on the raw url.
                        DrawableUtils.applySignature(
                            DrawableUtils.applyCrossFade(
                                it
                            ).listener(listener),
                            context,
                            imageUrl ?: ""
                        )
                    }.into(imageView)
            } else {
                // With no url, no request is started: the view is cleared, the placeholder is set
                // directly and the bar is hidden, so the view never waits on Glide.
                Glide.with(context).clear(imageView)
                if (isDeluxe) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.kk_pdp)
                    )
                } else {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.rd_pdp)
                    )
                }
                progressBar?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Unlike the other loaders, this catch ignores the crash-reporting preference. It logs
            // under the PicassoUtils tag, shows the grey_light color resource, and hides the bar
            // so it does not stay visible after a failure.
            Logger3.log("PicassoUtils", e.message)
            imageView.setImageResource(R.color.grey_light)
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Passing a DrawableImageViewTarget instead of the view skips the automatic crop or fit that
     * into(ImageView) derives from the view's scaleType, so the image is loaded without that
     * transformation.
     */
    @JvmStatic
    fun loadImageIntoTarget(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(DrawableImageViewTarget(imageView))
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Hands ImageUrlLoader.loadUrl options that set only DiskCacheStrategy.DATA, with no
     * placeholder, error drawable or priority.
     */
    @JvmStatic
    fun loadImageDataCached(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            ImageUrlLoader(imageView)
                .loadUrl(
                    getUpdatedUrl(
                        context,
                        imageUrl
                    ),
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * asGif makes Glide decode the resource as an animated GIF. The same id is also turned into a
     * Drawable for the placeholder. A resource that is not a GIF fails inside Glide after into
     * returns, not in this catch.
     */
    @JvmStatic
    fun loadGifResource(activity: Activity?, resource: Int, imageView: ImageView?) {
        if (activity == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable = ContextCompat.getDrawable(activity, resource)

            Glide.get(activity)
                .requestManagerRetriever
                .get(activity)
                .asGif()
                .load(resource)
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * rd_sq placeholder from the view's context and nothing else, with the request manager taken
     * from context.
     */
    @JvmStatic
    fun loadSquareImage(
        context: Context?,
        url: String?,
        thumbnail: ImageView?
    ) {
        if (context == null || thumbnail == null) {
            return
        }
        try {
            val placeholderDrawable = ContextCompat.getDrawable(thumbnail.context, R.drawable.rd_sq)

            val requestManager: RequestManager = Glide.get(context)
                .requestManagerRetriever
                .get(context)

            requestManager
                .load(getUpdatedUrl(context, url))
                .apply(
                    DrawableUtils.placeholderOptions(placeholderDrawable)
                )
                .into(thumbnail)
        } catch (e: Exception) {
            if (thumbnail.context != null && AppPreferences.getInstance(thumbnail.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(thumbnail.context), e.message, e
                )
            }
        }
    }

    /**
     * radius comes from the caller and goes to applyRoundedCorners. rd_sq is set through
     * placeholderOptions and again as error, then applyCrossFade and applySignature keyed on the
     * raw url are applied.
     */
    @JvmStatic
    fun loadRoundedSquareImage(imageUrl: String?, imageView: ImageView?, radius: Int) {
        if (imageView == null || imageView.context == null) {
            return
        }
        try {
            val placeholderDrawable =
                ContextCompat.getDrawable(imageView.context, R.drawable.rd_sq)
            val placeholderRequest = Glide.with(imageView.context)
                .load(getUpdatedUrl(imageView.context, imageUrl))
                .apply(DrawableUtils.placeholderOptions(placeholderDrawable))
                .dontAnimate()
                .error(placeholderDrawable)

            DrawableUtils.applySignature(
                DrawableUtils.applyCrossFade(
                    DrawableUtils.applyRoundedCorners(
                        placeholderRequest,
                        imageView.context,
                        radius
                    )
                ),
                imageView.context,
                imageUrl ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * The caller's Drawable is both placeholder and error, and circleCrop shapes the result.
     * Neither priority nor dontAnimate is set. A null placeholderDrawable leaves the view empty
     * while loading and after a failure.
     */
    @JvmStatic
    fun loadCircleImageWithPlaceholder(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        placeholderDrawable: Drawable?
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            // A destroyed Activity returns with nothing logged, instead of letting Glide throw.
            if (context is Activity) {
                if (context.isDestroyed) {
                    return
                }
            }
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * No placeholder is set, so the view is empty while loading; ic_promo_banner appears only as
     * the error drawable. The request then goes through applyCrossFade and applyCenterCrop, with
     * no signature.
     */
    @JvmStatic
    fun loadPromoBannerCentered(context: Context?, imageUrl: String?, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_promo_banner)

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeHolderDrawable)

            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(option)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .let {
                    DrawableUtils.applyCenterCrop(
                        DrawableUtils.applyCrossFade(
                            it
                        )
                    )
                }.into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Returns an extension without a leading dot, or null. For content: uris it asks the
     * ContentResolver for the MIME type and maps it, so image/jpeg gives jpg, and an unknown type
     * gives null. Every other scheme, http included, is rebuilt as a file: uri from its path, and
     * getFileExtensionFromUrl returns the text after the last dot, or an empty string when there
     * is none. The scheme test is case-sensitive. A uri with no path, such as mailto:x, makes File
     * throw; getUpdatedUrl catches that.
     */
    @JvmStatic
    fun getFileExtension(context: Context, uri: Uri): String? {
        return if (uri.scheme.equals("content", ignoreCase = false)) {
            MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(
                    context.contentResolver.getType(uri)
                )
        } else MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
    }

    /**
     * rd_sq ids are placeholder and error with IMMEDIATE priority; applySignature keyed on the raw
     * url is the only wrapper.
     */
    @JvmStatic
    fun loadSquareImageWithSignature(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.rd_sq)
                        .placeholder(R.drawable.rd_sq)
                )
                .let {
                    DrawableUtils.applySignature(
                        it,
                        context,
                        imageUrl ?: ""
                    )
                }.into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }

    /**
     * Same placeholder choice as loadHotelImage. The builder goes through applyRoundedCorners with
     * 10, applyCrossFade and applySignature keyed on the raw url.
     */
    @JvmStatic
    fun loadHotelThumbnail(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_kk_square_img)
                } else {
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_hotel_thumb)
                }

            val contentDialogTransferListener = Glide.get(context)
                .requestManagerRetriever
                .get(context)
                .load(getUpdatedUrl(context, imageUrl))
                .apply(DrawableUtils.placeholderOptions(placeHolderDrawable))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
            DrawableUtils.applySignature(
                DrawableUtils.applyCrossFade(
                    DrawableUtils.applyRoundedCorners(contentDialogTransferListener, imageView.context, 10)
                ),
                imageView.context,
                imageUrl ?: ""
            )
                .into(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Takes a non-null view and uses its context for everything. skipMemoryCache(true) makes every
     * call bypass the memory cache, so the image is decoded again from disk or network each time.
     * showPlaceholder only decides whether ic_whats_new_placeholder is attached; the drawable is
     * looked up in either case.
     */
    @JvmStatic
    fun loadWhatsNewImage(imageView: ImageView, url: String?, showPlaceholder: Boolean) {
        if (imageView.context == null) {
            return
        }
        val iPlaceHolder = ContextCompat.getDrawable(imageView.context, R.drawable.ic_whats_new_placeholder)

        try {

            if (showPlaceholder) {
                Glide.with(imageView.context)
                    .load(getUpdatedUrl(imageView.context, url))
                    .skipMemoryCache(true)
                    .placeholder(iPlaceHolder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(getUpdatedUrl(imageView.context, url))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(imageView)

            }
        } catch (e: Exception) {
            if (AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                // The fixed message exception is reported, tagged by classTag(GlideImageLoader).
                ErrorLogger2.logError(
                    AppUtil.classTag(GlideImageLoader), "exception", e
                )
            }
        }
    }

    /**
     * isDeluxe picks kk_pdp when true and rd_pdp otherwise, used as placeholder and error. The let
     * chain applies the options to the request, then applyCrossFade and applyCenterCrop, and
     * finally applySignature with the activity and the raw url.
     */
    @JvmStatic
    fun loadActivityPdpImageCropped(
        activity: Activity?,
        imageUrl: String?,
        imageView: ImageView?,
        isDeluxe: Boolean
    ) {
        if (activity == null || imageView == null) {
            return
        }
        try {
            val placeHolderDrawable =
                if (isDeluxe) {
                    ContextCompat.getDrawable(activity, R.drawable.kk_pdp)
                } else {
                    ContextCompat.getDrawable(activity, R.drawable.rd_pdp)
                }

            val option = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .error(placeHolderDrawable)
                .placeholder(placeHolderDrawable)
                .transform(CenterCrop())

            option
                .let {
                    Glide.get(activity)
                        .requestManagerRetriever
                        .get(activity)
                        .load(getUpdatedUrl(activity, imageUrl))
                        .apply(it)
                }
                .let {
                    DrawableUtils.applyCenterCrop(
                        DrawableUtils.applyCrossFade(
                            it
                        )
                    )
                }.let {
                    DrawableUtils.applySignature(it, activity, imageUrl ?: "")
                }.into(imageView)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity), e.message, e
                )
            }
        }
    }

    /**
     * Logs an info line on every call, then clear cancels any pending request for the view and
     * releases the resource it was showing, leaving the view with that request's placeholder if it
     * had one.
     */
    @JvmStatic
    fun cancelLoading(imageView: ImageView?) {
        if (imageView == null || imageView.context == null) {
            return
        }
        Logger3.info("PicassoUtils", "Cancelling loading image...")

        try {
            Glide.with(imageView.context).clear(imageView)
        } catch (e: Exception) {
            if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(imageView.context), e.message, e
                )
            }
        }
    }

    /**
     * Both branches go through ImageUrlLoader.loadUrlWithOptions with IMMEDIATE priority.
     * diskCacheStrategy(DATA) replaces the AUTOMATIC set first. isKhaoKorner true adds
     * ic_loyalty_placeholder as placeholder and error; false leaves both unset, though the
     * drawable is looked up either way.
     */
    @JvmStatic
    fun loadLoyaltyImage(context: Context?, url: String?, imageView: ImageView?, isKhaoKorner: Boolean) {
        if (context == null || imageView == null) {
            return
        }
        try {
            val iPlaceHolder = ContextCompat.getDrawable(context, R.drawable.ic_loyalty_placeholder)
            val priority = Priority.IMMEDIATE

            if (isKhaoKorner) {
                val option = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .priority(priority)
                    .error(iPlaceHolder)
                    .placeholder(iPlaceHolder)
                ImageUrlLoader(imageView)
                    .loadUrlWithOptions(
                        getUpdatedUrl(
                            context,
                            url
                        ),
                        option.diskCacheStrategy(DiskCacheStrategy.DATA)
                    )
            } else {
                val option = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .priority(priority)
                ImageUrlLoader(imageView)
                    .loadUrlWithOptions(
                        getUpdatedUrl(
                            context,
                            url
                        ),
                        option.diskCacheStrategy(DiskCacheStrategy.DATA)
                    )
            }
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context), e.message, e
                )
            }
        }
    }
}
