/*
 * Handles clicks on a long-stay detail page in one of two modes. Mode 0 calls the property after
 * the call-phone permission check passes. Any other mode opens AboutPropertyActivity, passing the
 * page's description, road, station and airport directions, and the hotel name as extras.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.view.View
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.hotel.AboutPropertyActivity

class DetailPageClickListener(
    private val activity: LongStayDetailPageActivity,
    private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // If checkPermission returns false, the click does nothing here; its third argument is
            // passed as true.
            0 -> if (PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE, true)) {
                activity.callProperty(activity.descriptionView)
            }

            else -> {
                val intent = Intent(activity, AboutPropertyActivity::class.java)
                intent.putExtra("extra_about_property", activity.dataModel.description)
                intent.putExtra("extra_direction_from_road", activity.dataModel.by_road)
                intent.putExtra("extra_direction_from_station", activity.dataModel.from_station)
                intent.putExtra("extra_direction_from_airport", activity.dataModel.from_airport)
                intent.putExtra("hotel_name", activity.hotelName)
                activity.startActivity(intent)
            }
        }
    }
}
