/*
 * Reads the spotlight and spotlight header banners on the IO dispatcher, then returns to the
 * caller's context to touch views. The header image is shown with the spotlight banner's image
 * only when both banners exist; otherwise it is set to GONE. Call it from a coroutine running on
 * the main thread.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.Banner
import com.belmelio.app.ui.fragment.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpotLightBannerLoader(private val fragment: MainFragment) {

    suspend fun load() {
        var spotLightBanner: Banner? = null
        var otherBanner: Banner? = null
        withContext(Dispatchers.IO) {
            spotLightBanner = fragment.preferences.getSpotlightBanner()
            otherBanner = fragment.preferences.getSpotlightHeaderBanner()
        }

        // otherBanner only gates the display; its own image is never used.
        if (spotLightBanner != null && otherBanner != null) {

            Logger3.d(fragment.TAG, "loadBelmelioSpotLightBanner: true")

            fragment.mSpotLightBannerHeaderImage.setVisible(true)

            // The !! is needed because vars captured by the lambda don't smart-cast; the check
            // above guarantees non-null.
            val mImage = spotLightBanner!!.mImage
            GlideImageLoader.loadImageWithTransform(
                fragment.mSpotLightBannerHeaderImage,
                mImage
            )

        } else {
            Logger3.d(fragment.TAG, "loadBelmelioSpotLightBanner: false")
            fragment.mSpotLightBannerHeaderImage.visibility = View.GONE
        }

    }
}
