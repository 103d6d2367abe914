/*
 * Handles the help button on the long-stay detail page. A click while the feedback panel is
 * expanded collapses it; otherwise it expands the panel and shows each help option only when its
 * condition holds and its dbHelper label is not "false". It then hides the share button, shows the
 * favorite button and sends the same help_clicked event map to several analytics trackers.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

class KoolkostHelpClickListener(val activity: LongStayDetailPageActivity, val bTraveleeEnabled: Boolean, val bKoolKostEnabled: Boolean, val whatsAppNumber: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Acts as a toggle on the activity's feedbackExpanded flag; when already expanded, all
        // visibility and analytics work below is skipped.
        if (activity.feedbackExpanded) {
            activity.collapseFeedback()
            return
        }
        activity.feedbackExpanded = true
        activity.binding?.amenitiesLayout?.visibility = View.VISIBLE

        // A view shows only if its flag is set and its label is not "false" in any case; for
        // example, flag true with label "FALSE" hides it.
        if (bTraveleeEnabled) {
            if (activity.dbHelper.getLabel("schedule_video_call").equals("false", ignoreCase = true)) {
                activity.binding?.emptyText?.visibility = View.GONE
            } else {
                activity.binding?.emptyText?.visibility = View.VISIBLE
            }
        } else {
            activity.binding?.emptyText?.visibility = View.GONE
        }

        if (bKoolKostEnabled) {
            if (activity.dbHelper.getLabel("ls_call_koolkost").equals("false", ignoreCase = true)) {
                activity.binding?.priceText?.visibility = View.GONE
            } else {
                activity.binding?.priceText?.visibility = View.VISIBLE
            }
        } else {
            activity.binding?.priceText?.visibility = View.GONE
        }

        // Here the condition is a non-empty WhatsApp number rather than a flag.
        if (!whatsAppNumber.isNullOrEmpty()) {
            if (activity.dbHelper.getLabel("ls_live_chat").equals("false", ignoreCase = true)) {
                activity.binding?.ratingText?.visibility = View.GONE
            } else {
                activity.binding?.ratingText?.visibility = View.VISIBLE
            }
        } else {
            activity.binding?.ratingText?.visibility = View.GONE
        }

        // The call-back option has no flag and depends on its label alone.
        if (activity.dbHelper.getLabel("ls_get_call_back").equals("false", ignoreCase = true)) {
            activity.binding?.descriptionText?.visibility = View.GONE
        } else {
            activity.binding?.descriptionText?.visibility = View.VISIBLE
        }

        activity.binding?.shareButton?.visibility = View.GONE
        activity.binding?.favoriteButton?.visibility = View.VISIBLE
        AnalyticsUtils3.sendGaCategoryAction("help_clicked", LongStaySession.get().mCitySlugLongStay)

        val eventMap = HashMap<String, Any>()
        eventMap["source"] = "hoteldetail"
        eventMap["Category"] = "KOOLKOST"
        // The !! throws if the activity's location is still null when the panel opens.
        eventMap["location"] = activity.location!!

        if (!TextUtils.isEmpty(activity.dataModel.name)) {
            eventMap["Hotel name"] = activity.dataModel.name
        }

        eventMap["Property Type"] = activity.dataModel.accommodation_type
        eventMap["Property_Membership"] = activity.dataModel.kool_plan_type ?: ""

        // Checks that a room list exists, the selected index is inside it and that room has rate
        // plans, so extra_room_type is added only then, from the first rate plan.
        if (activity.roomPriceModel != null && activity.roomPriceModel!!.mRoomList != null && !activity.roomPriceModel!!.mRoomList.isEmpty() && activity.roomPriceModel!!.mRoomList.size > activity.selectedRoomIndex && activity.roomPriceModel?.mRoomList?.get(activity.selectedRoomIndex)?.mRatePlans != null && activity.roomPriceModel?.mRoomList?.get(activity.selectedRoomIndex)?.mRatePlans?.isNotEmpty()!!) {
            eventMap["extra_room_type"] = activity.roomPriceModel?.mRoomList?.get(activity.selectedRoomIndex)?.mRatePlans?.get(0) ?: ""
        }

        AnalyticsUtils3.logAppsFlyerEvent("help_clicked", eventMap)
        AnalyticsUtils3.trackCleverTapEvent("help_clicked", eventMap)
        AnalyticsUtils3.trackEventMap("help_clicked", eventMap)
    }

}
