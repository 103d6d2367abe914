/*
 * Emits Loading, then fetches travel stories with the query params and emits Success with the
 * result, or an Error built by the repository's exception handler if the call throws.
 */
package unnamed

import com.belmelio.app.model.TravelStoriesBlogListModel
import com.belmelio.app.brand.landing.BrandLandingRepository
import kotlinx.coroutines.flow.FlowCollector

class FetchTravelStoriesContinuation(
    private val queryParams: HashMap<String, String>,
    private val errorHandler: BrandLandingRepository
) {

    suspend operator fun FlowCollector<Resource<TravelStoriesBlogListModel>>.invoke(){
        // Collectors see Loading before the request starts.
        emit(Resource.Loading)
        try {
            val data = NetworkModule.apiInstanceCloudFrontUrlApi
                .fetchTravelStoriesAsync(queryParams)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Error(errorHandler.handleApiException(e)))
        }
    }
}
