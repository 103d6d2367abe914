package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * The book-now call of the booking summary (BookingSummaryVm; BookingRepositoryImpl sends it
 * through AppRetrofitService): the encrypted request and the ca_token header.
 */
interface BookingSummarySource {
    suspend fun bookNow(request: HashMap<String, Any>, header: HashMap<String, Any>): DataModelResponse
}
