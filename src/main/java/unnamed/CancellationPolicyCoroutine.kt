/*
 * Emits Loading first. It then emits either the repository's cancellation policy as Success or, if
 * the call throws, an Error built by the repository's handleError.
 */
package unnamed

import com.belmelio.app.model.CancellationPolicyModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<CancellationPolicyModel>>.emitCancellationPolicy(
    repository: BdRepository,
    params: HashMap<String, Any>,
) {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(repository.bookingApi.getBookingCancellationPolicy(params)))
    } catch (e: Exception) {
        emit(Resource.Error(repository.handleError(e)))
    }
}
