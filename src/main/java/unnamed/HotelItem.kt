package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A property shown as a marker on the hotel map: its position, title and snippet (the map
 * clustering's item; no z-index of its own).
 */
interface HotelItem : ClusterItem {
    override fun getPosition(): LatLng
    override fun getTitle(): String?
    override fun getSnippet(): String?
    override fun getZIndex(): Float? = null
}
