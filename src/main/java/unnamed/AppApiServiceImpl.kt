package unnamed

import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel

import java.util.HashMap

/**
 * Implements CommonApi by passing each call straight to appRetrofitService with the same maps,
 * adding no logic.
 */
class AppApiServiceImpl(
    private val appRetrofitService: AppRetrofitService
) : CommonApi {

    override suspend fun sendEvent(param: String) {
        appRetrofitService.sendEvent(param)
    }

    override suspend fun getNearbyPlaces(
        queryMap: HashMap<String, Any>, headerMap: HashMap<String, Any>
    ): GoogleRedPlaceListModel {
        return appRetrofitService.getNearbyPlaces(queryMap, headerMap)
    }

    override suspend fun getRedPlaces(queryMap: HashMap<String, Any>): GoogleRedPlaceListModel {
        return appRetrofitService.getRedPlaces(queryMap)
    }

    /**
     * Any result of the call is not returned; callers get Unit.
     */
    override suspend fun getServerTimeInMillis() {
        appRetrofitService.getServerTimeInMillis()
    }

    override suspend fun postData(fields: HashMap<String, Any>) {
        appRetrofitService.postData(fields)
    }

    override suspend fun getPlaceDetails(
        queryMap: HashMap<String, Any>, headerMap: HashMap<String, Any>
    ): GooglePlaceDetailResponse {
        return appRetrofitService.getPlaceDetails(queryMap, headerMap)
    }

}
