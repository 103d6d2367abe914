/*
 * Centers the activity's Google map on the shared view model's location at zoom 14 and drops a
 * marker there, as a no-argument function the caller invokes. Nothing happens when the map or the
 * location is null. Any exception is caught, and it is logged only when the crash-reporting
 * preference is enabled, never rethrown.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

internal class MapMarkerAction(private val activity: HdActivity) : () -> Unit {
    override fun invoke() {
        try {
            if (activity.googleMap != null) {
                val header: Int = HdActivity.DEFAULT_FLAG
                if (activity.hdSharedViewModel.centeredLocationLatLng != null) {
                    if (activity.googleMap != null) {
                        activity.googleMap!!.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                activity.hdSharedViewModel.centeredLocationLatLng!!,
                                14f
                            )
                        )
                    }
                    // The marker uses the same location the camera was just moved to, so it lands
                    // in the center of the view.
                    val markerOptions = MarkerOptions()
                    markerOptions.position(activity.hdSharedViewModel.centeredLocationLatLng!!)
                    if (activity.googleMap != null) {
                        activity.googleMap!!.addMarker(markerOptions)
                    }
                }
            }
        } catch (ex: Exception) {
            if (activity.pref.isCrashlyticsEnabled()) ErrorLogger2.logError(
                AppUtil.classTag(activity),
                ex.message,
                ex
            )
        }
    }
}
