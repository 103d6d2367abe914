/*
 * Emits Loading, then fetches booking info with the given params and emits Success with the
 * result, or Error carrying the repository's handling of any thrown Exception.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<DataModelResponse>>.emitGcVoucher(repository: BdRepository, params: HashMap<String, Any>) {
    emit(Resource.Loading)
    try {
        val response = repository.bookingApi.getBookingInfo(params)
        emit(Resource.Success(response))
    } catch (e: Exception) {
        emit(Resource.Error(repository.handleError(e)))
    }
}
