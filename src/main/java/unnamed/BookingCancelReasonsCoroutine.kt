/*
 * Fetches booking cancellation reasons and reports them to the flow collector. It emits Loading
 * first, then either Success with the API response or Error built by the repository's handleError.
 */
package unnamed

import com.belmelio.app.model.BookingCancelReasonResponse
import kotlinx.coroutines.flow.FlowCollector

class BookingCancelReasonsCoroutine(
    private val repository: BdRepository,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<BookingCancelReasonResponse>>) {
        collector.emit(Resource.Loading)
        try {
            val response =
                repository.bookingApi.getBookingCancelReason(params)
            collector.emit(Resource.Success(response))
        } catch (e: Exception) {
            collector.emit(Resource.Error(repository.handleError(e)))
        }
    }
}
