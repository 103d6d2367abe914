/*
 * Runs a task picked by kind on target with argument. Kind 10 and the default case forward a row
 * click to an adapter's listener, kind 11 posts a translated message through a handler, and kind
 * 12 moves a hotel map's camera. Each case casts its objects to the types it expects, so kind must
 * match what is passed in.
 */
package unnamed

import android.graphics.Point
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

/** Runs one of several small tasks, picked by [kind], on [target] with [argument]. */
class DispatchRunnable7(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            10 -> {
                val adapter = target as RecentPropertyAdapter
                val holder: RecyclerView.ViewHolder = argument as HotelViewHolder2
                // The adapter's item listener gets the row and its current position.
                adapter.listener.onItemClick(adapter, holder.itemView, holder.adapterPosition)
            }
            11 -> {
                val activity: BaseActivity = target as BookingVoucherActivity
                val hndlr: Handler = argument as Handler
                // The translation is read now, on this thread, and handed to a TaskRunnable of
                // kind 17, which the handler runs later.
                hndlr.post(TaskRunnable(17, activity, activity.mDbHelper.getTranslation("bk_online_checkin_later")))
            }
            12 -> {
                val hotelListActivity: HotelListActivity = target as HotelListActivity
                val model: PropertyModel? = argument as HotelModel?
                val pixelSize = hotelListActivity.resources.getDimensionPixelSize(R.dimen.dimen_50)
                val projection: Projection? = hotelListActivity.googleMap?.projection
                val position = model?.position
                // Without a map projection or a model position, the point stays null and the
                // camera is not moved.
                val point: Point? = if (position != null && projection != null) projection.toScreenLocation(position) else null
                // Moving the point down by pixelSize and centring there leaves the marker
                // pixelSize above the map centre. For example, a marker at screen y 400 with
                // pixelSize 150 gives a centre at y 550.
                point?.offset(0, pixelSize)
                var latLng: LatLng? = null
                if (point != null && projection != null) {
                    latLng = projection.fromScreenLocation(point)
                }
                if (latLng != null) {
                    val update = AppUtils3.newLatLng(latLng)
                    // moveCamera repositions the map at once, without animation.
                    hotelListActivity.googleMap?.moveCamera(update)
                }
            }
            else -> {
                // Any kind other than 10, 11 or 12 ends here, so target must be a HotelAdapter.
                val adapter = target as HotelAdapter
                val holder = argument as RecyclerView.ViewHolder
                adapter.rvListener.onItemClick(adapter, holder.itemView, holder.adapterPosition)
            }
        }
    }
}
