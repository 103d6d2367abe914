/*
 * Saves place details through the repository's source and reports progress to a flow collector.
 * Loading is emitted first, then Error for missing parameters or failures, otherwise Success.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun CommonRepository.saveRedPlaceDetails(
    flowCollector: FlowCollector<Resource<Unit>>,
    queryParam: HashMap<String, Any>?
) {
    flowCollector.emit(Resource.Loading)

    // A null or empty map stops before any network call, with error code 901.
    if(queryParam.isNullOrEmpty()) {
        val error = ErrorModel("Empty/null query param ", 901, false)
        flowCollector.emit(Resource.Error(error))
        return
    }

    try {
        commonSource.saveRedPlaceDetails(queryParam)
        flowCollector.emit(Resource.Success(Unit))
    } catch (exception: Exception) {
        // Any exception from the source is mapped to an error model, not rethrown.
        val errorModel = handleApiException(exception)
        flowCollector.emit(Resource.Error(errorModel))
    }
}
