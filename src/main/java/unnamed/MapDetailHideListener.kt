package unnamed

import android.view.View
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** A tap on the new hotel list's map, off the markers: the hotel card over the map goes if it shows. */
class MapDetailHideListener(private val activity: NewHotelListActivity) : GoogleMap.OnMapClickListener {
    override fun onMapClick(position: LatLng) {
        val card = activity.hotelListBinding.mapDetailView
        if (card.visibility == View.VISIBLE) {
            ViewAnimationHelper.fadeOutAndGone(card)
        }
    }
}
