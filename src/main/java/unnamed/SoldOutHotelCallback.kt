package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.util.CrashlyticsCustomException

internal class SoldOutHotelCallback(private val callback: SoldOutHotelLoader.HotelListListener, private val pref: AppPreferences, private val queryMap: HashMap<String?, String?>) : Observer<Resource<HotelListModel?>> {
    override fun onChanged(hotelListResource: Resource<HotelListModel?>) {
        val queryMap: HashMap<String?, String?> = queryMap
        when (hotelListResource.status) {
            90 -> callback.onSuccess(hotelListResource.data)
            91 -> callback.onLoading()
            92 -> {
                // A missing message becomes empty and a missing code becomes 600 before the
                // callback hears of the error.
                val message = hotelListResource.message ?: ""
                val errorcode = hotelListResource.code ?: 600
                callback.onError(errorcode, message)
                // The report is sent only when shouldReportError allows it, and it carries every
                // query key and value.
                if (pref.shouldReportError()) {
                    ErrorLogger2()
                    ErrorLogger2.logException(AppUtil.classTag(SoldOutHotelLoader.Companion), CrashlyticsCustomException("Error fetching Soldout Hotel List API EXCEPTION ${hotelListResource.message} and querymap value: " + queryMap.values + " and key:- " + queryMap.keys))
                }
            }
            else -> {}
        }
    }

}
