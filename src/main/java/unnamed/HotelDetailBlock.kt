package unnamed

import android.content.Intent
import com.belmelio.app.ui.activity.hotel.AboutPropertyActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * Was missing (HdActivityClickListener2's third case, the hotel detail's description): opens
 * AboutPropertyActivity with the shown hotel's description and directions, under the extras that
 * screen reads (as DetailPageClickListener sends them for a long-stay property).
 */
class HotelDetailBlock(
    private val activity: HdActivity,
    private val aboutProperty: String?,
    private val directionFromRoad: String?,
    private val directionFromStation: String?,
    private val directionFromAirport: String?
) : () -> Unit {
    override fun invoke() {
        try {
            val intent = Intent(activity, AboutPropertyActivity::class.java)
            intent.putExtra("extra_about_property", aboutProperty)
            intent.putExtra("extra_direction_from_road", directionFromRoad)
            intent.putExtra("extra_direction_from_station", directionFromStation)
            intent.putExtra("extra_direction_from_airport", directionFromAirport)
            intent.putExtra("hotel_name", activity.hdSharedViewModel.hotelNameText.value ?: "")
            activity.startActivity(intent)
        } catch (e: Exception) {
            if (activity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }
        }
    }
}
