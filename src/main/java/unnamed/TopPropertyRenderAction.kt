/*
 * Renders the top-property card of the hotel detail screen. With a property, it sets the header,
 * rebuilds the container with one inflated row per detail entry and shows the header; with null,
 * it hides the header. Any exception is caught and logged only when Crashlytics is enabled, so a
 * failure leaves the card partly built instead of crashing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belmelio.app.R
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import unnamed.GlideImageLoader.loadCircleImage
import unnamed.ErrorLogger2.Companion.logError

class TopPropertyRenderAction(
    private val property: HotelDetailModel.TopProperty?,
    private val activity: HdActivity
) : () -> Unit {
    override fun invoke() {
        try {

            if (property != null) {

                activity.topPropertyBinding.title.text = property.header ?: ""

                // Clearing first means a repeated call replaces the rows instead of appending
                // duplicates.
                activity.topPropertyBinding.container.removeAllViews()
                HdActivity.adjustCardHeights(activity)
                var view: View?
                var topPickTitle: TextView
                var topPickSummary: TextView
                var topPickIV: AppCompatImageView

                property.topPropertyDetailsList.forEach { topProperty ->

                    view = (LayoutInflater.from(activity)).inflate(R.layout.view_top_property_details, null)
                    topPickIV = view!!.findViewById(R.id.topPickIv)
                    topPickTitle = view!!.findViewById(R.id.topPickTitle)
                    topPickSummary = view!!.findViewById(R.id.topPickSummary)
                    var icon: String? = topProperty.icon

                    // Icons that are not URLs are looked up as facility keys in the local database
                    topProperty.icon?.let {
                        icon = if (topProperty.icon.startsWith("http")) {
                            topProperty.icon
                        } else {
                            val facility = activity.dbHelper.getFacility(topProperty.icon)
                            // A key with no facility row, or one whose facilityIcon is null or
                            // empty, gives an empty string; a null icon stays null.
                            if (facility != null && !facility.facilityIcon.isNullOrEmpty()) facility.facilityIcon else ""
                        }
                    }

                    topPickTitle.text = topProperty.title ?: ""
                    topPickSummary.text = topProperty.detail ?: ""
                    loadCircleImage(icon, topPickIV)

                    activity.topPropertyBinding.container.addView(view)
                }

                // The header is shown even when topPropertyDetailsList is empty, which leaves the
                // container empty.
                activity.setPropertyHeaderVisible(true)
            } else {
                activity.setPropertyHeaderVisible(false)

            }

        } catch (e: Exception) {
            // The exception is swallowed either way; this check only decides whether it gets
            // logged.
            if (activity.pref.isCrashlyticsEnabled()) {
                logError(
                    AppUtil.classTag(activity),
                    e.message,
                    e,
                )
            }
        }
    }

}
