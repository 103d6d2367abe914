package unnamed

import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.RedClubDataModel

/**
 * The booking calls of the booking-detail repository (BdRepository); BookingRemoteDataSource
 * implements them over AppRetrofitService. Each HashMap carries the request parameters. (The Java
 * file this replaces was the desugared form of these suspend functions.)
 */
interface BookingApi {
    suspend fun getBookingInfo(params: HashMap<String, Any>): DataModelResponse
    suspend fun getBooking(params: HashMap<String, Any>): DataModelResponse
    suspend fun getBookingCancellationInfo(params: HashMap<String, Any>): DataModelResponse
    /**
     * The only call taking two parameter maps; keep their order.
     */
    suspend fun cancelBooking(params: HashMap<String, Any>, authHeaders: HashMap<String, Any>): BookingCancellationResponseData
    suspend fun getBookingCancellationPolicy(memberId: HashMap<String, Any>): CancellationPolicyModel
    suspend fun getBookingVoucher(data: HashMap<String, Any>): DataModelResponse
    suspend fun getRcVoucher(params: HashMap<String, Any>): RedClubDataModel
    suspend fun getBookingCancelReason(params: HashMap<String, Any>): BookingCancelReasonResponse
}
