/*
 * Handles clicks on a long-stay detail page. Position 0 logs a help_selected event and then opens
 * the schedule-visit flow. Any other position acts as a back press.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

class LongStayDetailClickListener3(
    val activity: LongStayDetailPageActivity,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                val hashMap = java.util.HashMap<String, Any?>()
                hashMap["source"] = "hoteldetail"
                hashMap["Category"] = "KOOLKOST"
                hashMap["type"] = "schedule video call"
                // The !! throws if the activity has no location yet, before any event is sent.
                hashMap["location"] = activity.location!!
                // Hotel name and property type are added only when non-empty, so those keys may be
                // missing from the event.
                if (!TextUtils.isEmpty(activity.dataModel.name)) {
                    hashMap["Hotel name"] = activity.dataModel.name
                }
                if (!TextUtils.isEmpty(activity.dataModel.accommodation_type)) {
                    hashMap["Property Type"] =
                        activity.dataModel.accommodation_type
                }
                // The same map goes to all three trackers under one event name.
                AnalyticsUtils3.trackCleverTapEvent(
                    "help_selected",
                    hashMap
                )
                AnalyticsUtils3.trackEventMap(
                    "help_selected",
                    hashMap
                )
                AnalyticsUtils3.logAppsFlyerEvent(
                    "help_selected",
                    hashMap
                )
                // Runs after tracking, so the visit screen opens only once all three calls have
                // returned.
                activity.openScheduleVisit(true)
            }

            else -> activity.onBackPressed()
        }
    }
}
