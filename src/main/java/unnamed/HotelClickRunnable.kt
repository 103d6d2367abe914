/*
 * Defers a hotel click: when run, it forwards the stored view and model to the adapter's listener
 * only if the position still fits a non-empty hotel list.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.HotelModel

class HotelClickRunnable(
    val position: Int,
    val view: View,
    val hotelModel: HotelModel,
    val adapter: HotelListAdapter2
) : Runnable {
    override fun run() {
        if (!adapter.hotels.isEmpty() && position >= 0 && position < adapter.hotels.size && null != adapter.clickListener) {
            adapter.clickListener!!.onHotelClicked(view, hotelModel)
        }
    }
}
