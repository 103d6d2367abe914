/*
 * Performs one booking-cancellation call through the repository's booking API and reports it to a
 * flow collector: Loading first, then Success with the API result or Error.
 */
package unnamed

import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class CancelBookingContinuation(private val repository: BdRepository, private val scope: FlowCollector<Resource<BookingCancellationResponseData?>>, private val cancelParams: HashMap<String, Any>,
                                private val cancelBody: HashMap<String, Any>) {
    suspend fun invoke() {
        scope.emit(Resource.Loading)
        try {
            val result = repository.bookingApi.cancelBooking(cancelParams, cancelBody)
            scope.emit(Resource.Success(result))
        } catch (t: Exception) {
            // Only Exception subtypes are caught, and each is mapped by the repository so the
            // collector receives Error instead of a thrown failure.
            val errorModel: ErrorModel = repository.handleError(t)
            scope.emit(Resource.Error(errorModel))
        }
    }
}
