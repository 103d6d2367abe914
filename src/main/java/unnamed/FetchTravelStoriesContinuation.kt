package unnamed

import com.belmelio.app.model.TravelStoriesBlogListModel
import kotlinx.coroutines.flow.FlowCollector

class FetchTravelStoriesContinuation(
    private val queryParams: HashMap<String, String>,
    private val errorHandler: ErrorHandler
) {

    suspend operator fun FlowCollector<Resource<TravelStoriesBlogListModel>>.invoke(){
        emit(Resource.Loading)
        try {
            // Loading is emitted before the request starts, and any exception becomes a Failure,
            // so collectors always get a final state.
            val data = NetworkModule.getApiInstanceCloudFrontUrlApi()
                .fetchTravelStoriesAsync(queryParams)
            emit(Resource.Success(data))
        } catch (e: Exception) {
            emit(Resource.Failure(errorHandler.handle(e)))
        }
    }
}
