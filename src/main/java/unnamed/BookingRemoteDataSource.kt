/*
 * Implements BookingApi by forwarding each suspend call straight to AppRetrofitService and
 * returning its result as is, with no caching, retry or error handling at this level. Some methods
 * pass their maps through unchanged, while others cast them from HashMap<String, Any> to
 * HashMap<String, Any?>. The class-wide UNCHECKED_CAST suppression covers those casts.
 */
package unnamed

import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.RedClubDataModel

// BookingRemoteDataSource -> BookingApi
@Suppress("UNCHECKED_CAST")
class BookingRemoteDataSource(val retrofitService: AppRetrofitService) : BookingApi {


    override suspend fun cancelBooking(
        params: HashMap<String, Any>,
        authHeaders: HashMap<String, Any>
    ): BookingCancellationResponseData {
        // Generics are erased at runtime, so these casts check nothing and hand the same map
        // objects to the service.
        return retrofitService.cancelBooking(params as HashMap<String, Any?>, authHeaders as HashMap<String, Any?>)
    }

    override suspend fun getBooking(
        params: HashMap<String, Any>
    ): DataModelResponse {
        return retrofitService.getBooking(params)
    }

    override suspend fun getBookingCancellationInfo(
        params: HashMap<String, Any>
    ): DataModelResponse {
        return retrofitService.getBookingCancellationInfo(params)
    }

    override suspend fun getBookingCancellationPolicy(
        memberId: HashMap<String, Any>
    ): CancellationPolicyModel {
        // Despite its name, memberId is the whole parameter map, not a single id.
        return retrofitService.getBookingCancellationPolicy(memberId as HashMap<String, Any?>)
    }

    override suspend fun getBookingVoucher(
        data: HashMap<String, Any>
    ): DataModelResponse {

        return retrofitService.getBookingVoucher(data)

    }

    override suspend fun getRcVoucher(
        params: HashMap<String, Any>
    ): RedClubDataModel {
        return retrofitService.getRcVoucher(params as HashMap<String, Any?>)
    }

    override suspend fun getBookingCancelReason(
        params: HashMap<String, Any>
    ): BookingCancelReasonResponse {
        // The singular API method maps to the plural service method getBookingCancelReasons.
        return retrofitService.getBookingCancelReasons(params as HashMap<String, Any?>)
    }

    override suspend fun getBookingInfo(
        params: HashMap<String, Any>
    ): DataModelResponse {
        // Booking info is fetched through the service's getGcVoucherData call, not a booking-named
        // endpoint.
        return retrofitService.getGcVoucherData(params)
    }

}
