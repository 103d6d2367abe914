package unnamed



import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.HotelModel

/**
 * Runs one of several deferred tasks; [kind] selects the task, [target] is the object it
 * acts on and [payload] its argument.
 */
class DispatchRunnable3(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        // The app's task: kind 11 (the long-stay map); the library tasks are in DispatchRunnable3Lib.
        when (kind) {
            11 -> {
                val host = target as LongStayListActivity
                val model = payload as HotelModel
                // The camera centers on a point markerOffset pixels below the marker's screen
                // position, which leaves the marker above the center. A missing map or projection
                // skips the move.
                val markerOffset = host.resources
                    .getDimensionPixelSize(R.dimen.dimen_50)
                val projection = host.googleMap?.getProjection()
                val point = projection?.toScreenLocation(model.position)
                point?.offset(0, markerOffset)
                val latLng = point?.let { projection?.fromScreenLocation(it) }
                latLng?.let {
                    host.googleMap?.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLng(it)
                    )
                }
            }
        }
    }
}
