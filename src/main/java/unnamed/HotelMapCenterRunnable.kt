package unnamed

import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Moves the map of the new hotel list so that the tapped hotel sits a little above the centre,
 * clear of its detail card (was case 7 of the merged DispatchRunnable4).
 */
class HotelMapCenterRunnable(val payload: Any?, val extra: Any?) : Runnable {
    override fun run() {
        val context = payload as NewHotelListActivity?
        val res = extra as HotelModel?
        val offset = context!!.resources.getDimensionPixelSize(R.dimen.dimen_50)
        val projection = context.googleMap?.projection
        val position = res?.position
        // The hotel's screen point is moved down by offset pixels and used as the new
        // camera target, which leaves the hotel that far above the map centre.
        val point = if (position != null && projection != null) projection.toScreenLocation(
            position
        ) else null
        point?.offset(0, offset)
        val latLng = if (point != null && projection != null) projection.fromScreenLocation(point) else null
        // With no map, projection or position, the camera stays put.
        if (latLng != null) {
            val update = CameraUpdateFactory.newLatLng(latLng)
            context.googleMap?.animateCamera(update)
        }
    }
}
