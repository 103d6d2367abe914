/*
 * Emits Loading, then Success with the booking fetched for params, or an Error built by the
 * repository from any thrown exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BdRepositoryBookingContinuation(
    private val repository: BdRepository,
    private val params: HashMap<String, Any>,
) : suspend FlowCollector<Resource<*>>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(Resource.Loading)
        try {
            val r = repository.bookingApi.getBooking(params)
            collector.emit(Resource.Success(r))
        } catch (e: Exception) {
            // Failures reach collectors as an Error value instead of propagating out of the flow.
            collector.emit(Resource.Error(repository.handleError(e)))
        }
    }
}
