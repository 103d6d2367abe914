/*
 * Adapts the CommonSource contract onto appRetrofitService. Each override forwards its arguments
 * to one service call and either returns that call's result or returns nothing. No state is kept
 * beyond the injected service, so the methods can be called in any order.
 */
package unnamed

import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel

import java.util.HashMap

/**
 * Implements CommonSource by passing each call straight to appRetrofitService with the same maps,
 * adding no logic.
 */
class AppApiServiceImpl(
    private val appRetrofitService: AppRetrofitService
) : CommonSource {

    override suspend fun updateRedPlaceDetails(param: String) {
        appRetrofitService.updateRedPlaceDetailSelect(param)
    }

    override suspend fun fetchGooglePlacesAutoComplete(
        queryMap: HashMap<String, Any>, headerMap: HashMap<String, Any>
    ): GoogleRedPlaceListModel {
        // The casts only widen the map value type to Any? for the service signature; a cast never
        // copies, so the caller's own map objects reach the service.
        return appRetrofitService.getGooglePredictionsAutocomplete(queryMap as HashMap<String, Any?>, headerMap as HashMap<String, Any?>)
    }

    override suspend fun getRedPlacePredictions(queryMap: HashMap<String, Any>): GoogleRedPlaceListModel {
        return appRetrofitService.getRedPlacePredictions(queryMap)
    }

    override suspend fun getServerTimeInMillis() {
        appRetrofitService.getServerTimeInMillis()
    }

    override suspend fun saveRedPlaceDetails(fields: HashMap<String, Any>) {
        appRetrofitService.saveRedPlaceDetails(fields)
    }

    override suspend fun fetchGooglePlaceDetails(
        queryMap: HashMap<String, Any>, headerMap: HashMap<String, Any>
    ): GooglePlaceDetailResponse {
        return appRetrofitService.getGooglePlaceDetails(queryMap as HashMap<String, Any?>, headerMap as HashMap<String, Any?>)
    }

}
