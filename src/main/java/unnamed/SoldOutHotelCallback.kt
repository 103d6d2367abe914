/*
 * Forwards the results of a sold-out hotel list request to a WishlistHotelsListener. Status 90
 * delivers the HotelListModel, 91 signals completion and 92 reports an error, while other statuses
 * are ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.util.CrashlyticsCustomException

internal class SoldOutHotelCallback(private val callback: WishlistHotelsListener, private val pref: AppPreferences, private val queryMap: HashMap<String, Any>) : Observer<Resource2<Any?>> {
    override fun onChanged(hotelListResource: Resource2<Any?>) {
        val queryMap: HashMap<String, Any> = queryMap
        when (hotelListResource.status) {
            90 -> callback.onHotelsLoaded(hotelListResource.data as HotelListModel?)
            91 -> callback.onComplete()
            92 -> {
                val message = hotelListResource.message ?: ""
                // A missing message becomes an empty string and a missing code becomes 600. When
                // Crashlytics is enabled, the error is also logged with the request's query map
                // keys and values.
                val errorcode = hotelListResource.code ?: 600
                callback.onError(errorcode, message)
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error fetching Soldout Hotel List API EXCEPTION ${hotelListResource.message} and querymap value: " + queryMap.values + " and key:- " + queryMap.keys))
                }
            }
            else -> {}
        }
    }

}
