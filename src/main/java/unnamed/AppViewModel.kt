/*
 * Provides a lazily created preferences instance, a tracking-parameter map built from it, and a
 * static Glide image loader. Because loadImage is @JvmStatic on the companion, Java or binding
 * code can call it without a view model instance.
 */
package unnamed

import android.app.Application
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belmelio.app.R

class AppViewModel(application: Application) : BaseViewModel2(application) {

    val prefs: Lazy<AppPreferences> = lazy { AppPreferences.getInstance(application) }

    /**
     * Builds a new map on each call. Currency, domain name and locale come from prefs, which
     * creates the lazy preferences on first use. A null bookingSalt is stored as a null value
     * rather than omitted.
     */
    fun buildTrackingParams(bookingSalt: String?): HashMap<String, Any?> {
        val preferences = prefs.value
        return hashMapOf<String, Any?>("currency" to preferences.currencyUpper, "booking_salt" to bookingSalt, "domain_name" to preferences.getDomainName(), "locale" to preferences.locale, "app_type" to "android", "app_version" to "2.1.1")
    }

    companion object {

        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            // Skips loading when the URL is null or empty, leaving the view's current image.
            if (imageView.context != null && !imageUrl.isNullOrEmpty()) {
                try {
                    // Crops to fill the view, then rounds corners by 3 dp. It caches the
                    // transformed result on disk and shows a one-tenth-size thumbnail while
                    // loading.
                    Glide.with(imageView.context)
                        .load(imageUrl)
                        .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(3, imageView.context)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.rd_sq)
                        .error(R.drawable.rd_sq)
                        .thumbnail(0.1f)
                        .into(imageView)
                } catch (e: Exception) {
                    // Errors are logged only when crash reporting is enabled for this
                    // view.
                    if (AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }
}
