package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A property shown as a marker on the hotel map: its position, title and snippet.
 */
interface HotelItem {
    fun getPosition(): LatLng?
    fun getTitle(): String?
    fun getSnippet(): String?
}
