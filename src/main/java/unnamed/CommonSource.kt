package unnamed

import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel

/**
 * The search screen's common calls (server time, place search and details, red places), which
 * CommonRepository's flows (ServerTimeCoroutine, RedPlacePredictionsCoroutine,
 * GooglePlacesDetailsListCoroutine, SaveRedPlaceDetailsCoroutine, UpdateRedPlaceDetailsSuspend,
 * GooglePlacesSearchCoroutine) read; CommonRemoteSource implements it over AppRetrofitService
 * (the graph's binding 29).
 */
interface CommonSource {
    suspend fun getServerTimeInMillis()

    suspend fun getRedPlacePredictions(params: HashMap<String, Any>): GoogleRedPlaceListModel

    suspend fun saveRedPlaceDetails(queryParam: HashMap<String, Any>)

    suspend fun updateRedPlaceDetails(redPlaceId: String)

    suspend fun fetchGooglePlaceDetails(headerParams: HashMap<String, Any>, queryParams: HashMap<String, Any>): GooglePlaceDetailResponse

    suspend fun fetchGooglePlacesAutoComplete(headerParams: HashMap<String, Any>, queryParams: HashMap<String, Any>): GoogleRedPlaceListModel
}
