/*
 * Handles a home-banner click by logging a CleverTap event and then opening a link stored in
 * preferences with an ACTION_VIEW intent, tagged with a source query parameter. Any exception
 * along the way is caught, and it is logged only when Crashlytics is enabled.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.belmelio.app.ui.home.NewHomeFragment
import java.util.HashMap

class DealBannerClickListener(private val homeFragment: NewHomeFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            try {
                AnalyticsUtils3.trackCleverTapEvent(
                    "listproperty_banner_clicked",
                    HashMap<String, Any>()
                )

                val uploadPropertyLink =
                    homeFragment.pref.prefs.getString(
                        "pref_kk_upload_property_link",
                        ""
                    )

                val browserIntent = Intent(Intent.ACTION_VIEW)
                // buildUpon keeps any query parameters already in the stored link and adds source
                // after them.
                val builder = Uri.parse(uploadPropertyLink).buildUpon()
                builder.appendQueryParameter("source", "android_app_homebanner")
                browserIntent.data = builder.build()
                homeFragment.startActivity(browserIntent)

            } catch (e: Exception) {
                if (homeFragment.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this), "exception", e
                    )
                }
            }
        }
    }
