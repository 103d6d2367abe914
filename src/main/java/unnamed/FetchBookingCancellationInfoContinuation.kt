/*
 * Emits Loading, then emits Success with the result of bookingApi.getBookingCancellationInfo, or
 * Error built by handleError if that call throws an Exception.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun BdRepository.fetchBookingCancellationInfo(
    params: HashMap<String, Any>,
    collector: FlowCollector<Resource<DataModelResponse>>
) {
    collector.emit(Resource.Loading)
    try {
        val result = bookingApi.getBookingCancellationInfo(params)
        collector.emit(Resource.Success(result))
    } catch (ex: Exception) {
        collector.emit(Resource.Error(handleError(ex)))
    }
}
