/*
 * Runs a Google place details request and emits its progress into the given collector: Loading
 * first, then exactly one Error or Success. Any exception from the repository's common source is
 * converted to an Error through the repository's handleApiException.
 */
package unnamed

import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class GooglePlacesDetailsListCoroutine(
    private val queryParams: HashMap<String, Any>?,
    private val filterParams: HashMap<String, Any>?,
    private val repository: CommonRepository
) {

    suspend operator fun invoke(emitter: FlowCollector<Resource<GooglePlaceDetailResponse>>) {
        emitter.emit(Resource.Loading)
        when {
            // If either map is null or empty, the request is never made and the Error carries code
            // 901 with false.
            queryParams.isNullOrEmpty() || filterParams.isNullOrEmpty() -> {
                val errorModel = ErrorModel(
                    "Empty/null query param ",
                    901,
                    false
                )
                emitter.emit(Resource.Error(errorModel))
            }

            else -> {
                try {
                    val response = repository.commonSource.fetchGooglePlaceDetails(queryParams, filterParams)
                    emitter.emit(Resource.Success(response))
                } catch (e: Exception) {
                    emitter.emit(Resource.Error(repository.handleApiException(e)))
                }
            }
        }
    }
}
