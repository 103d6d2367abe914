/*
 * Wraps one request in a flow of states: Loading first, then either Success with the response or
 * Error built by handleError from the exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.belmelio.app.model.DataModelResponse

suspend fun GcRepository.callApi(
    flowCollector: FlowCollector<Resource<DataModelResponse?>>,
    dataParams: HashMap<String, Any>,
    url: String,
    method: String
) {
    flowCollector.emit(Resource.Loading)
    try {
        var hitAPi = request(dataParams, url, method)
        // A result that is not a DataModelResponse fails this cast, and the catch below reports it
        // as Error.
        flowCollector.emit(Resource.Success(hitAPi as DataModelResponse))
    } catch (e: Exception) {
        flowCollector.emit(Resource.Error(handleError(e)))
    }
}
