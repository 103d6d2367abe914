/*
 * Wraps one getHotelBookingName call in a cold Flow that starts only when collected: Loading is
 * emitted first, then Success carrying the raw response, or Error built by handleApiException when
 * the call throws.
 */
package unnamed

import com.belmelio.app.model.BookingDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHotelBookingNameCoroutine constructor(
    private val repository: RateBookingRepository,
    private val params : HashMap<String, Any>
) {
    suspend operator fun invoke(): Flow<Resource<BookingDetailModel>> =
        flow {
            emit(Resource.Loading)

            try {

                val response = repository.getRateBookingApi.getHotelBookingName(params)
                emit(Resource.Success(response))

            }catch (e : Exception){

                emit(Resource.Error(repository.handleApiException(e)))
            }

        }
}
