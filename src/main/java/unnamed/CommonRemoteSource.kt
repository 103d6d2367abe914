/*
 * Implements CommonSource by forwarding each call to AppRetrofitService with its arguments
 * unchanged. It adds no caching, retries or error handling, so any exception from the service
 * reaches the caller.
 */
package unnamed

import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel

/** CommonSource over the app's Retrofit gateway (the maps go as they come: headers first, then the query). */
@Suppress("UNCHECKED_CAST")
class CommonRemoteSource(private val service: AppRetrofitService) : CommonSource {
    override suspend fun getServerTimeInMillis() = service.getServerTimeInMillis()

    override suspend fun getRedPlacePredictions(params: HashMap<String, Any>): GoogleRedPlaceListModel =
        service.getRedPlacePredictions(params)

    override suspend fun saveRedPlaceDetails(queryParam: HashMap<String, Any>) =
        service.saveRedPlaceDetails(queryParam)

    /**
     * The redPlaceId is passed to updateRedPlaceDetailSelect, a service method with a different
     * name.
     */
    override suspend fun updateRedPlaceDetails(redPlaceId: String) =
        service.updateRedPlaceDetailSelect(redPlaceId)

    /**
     * The unchecked casts only widen the map value type to Any?, so the same map objects reach the
     * service without copying or a runtime check.
     */
    override suspend fun fetchGooglePlaceDetails(headerParams: HashMap<String, Any>, queryParams: HashMap<String, Any>): GooglePlaceDetailResponse =
        service.getGooglePlaceDetails(headerParams as HashMap<String, Any?>, queryParams as HashMap<String, Any?>)

    override suspend fun fetchGooglePlacesAutoComplete(headerParams: HashMap<String, Any>, queryParams: HashMap<String, Any>): GoogleRedPlaceListModel =
        service.getGooglePredictionsAutocomplete(headerParams as HashMap<String, Any?>, queryParams as HashMap<String, Any?>)
}
