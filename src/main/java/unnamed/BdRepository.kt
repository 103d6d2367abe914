/*
 * Wraps each booking call in a cold flow whose body is handed to a helper named after the call,
 * together with the request parameters. Nothing runs until BdViewModel collects a flow, and each
 * new collection runs the body again and so makes the call again. handleError turns a failed call
 * into an ErrorModel through handleEncryptedException.
 */
package unnamed

import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The booking-detail repository of BdViewModel: each call is a flow that emits Loading, then the
 * answer or the error (the flow bodies are BdRepositoryBookingContinuation, emitBookingVoucher,
 * RcVoucherCoroutine, emitGcVoucher, CancelBookingContinuation, fetchBookingCancellationInfo,
 * BookingCancelReasonsCoroutine and emitCancellationPolicy).
 */
@Suppress("UNCHECKED_CAST")
class BdRepository(val bookingApi: BookingApi) : BaseRepository() {

    /** Booking answers and their errors come encrypted (`{"data": ...}`). */
    suspend fun handleError(e: Exception): ErrorModel = handleEncryptedException(e)

    fun getBookingResult(params: HashMap<String?, Any?>): Flow<Resource<DataModelResponse>> = flow {
        // The cast only changes the static type. Generics are erased, so nothing is checked or
        // copied, and the helper reads the caller's own map; the collector is likewise widened to
        // Resource<*> to fit the helper.
        BdRepositoryBookingContinuation(this@BdRepository, params as HashMap<String, Any>)
            .invoke(this as FlowCollector<Resource<*>>)
    }

    fun getBookingVoucher(params: HashMap<String?, Any?>): Flow<Resource<HotelAvailabilityModel>> =
        flow<Resource<HotelAvailabilityModel?>> {
            // The flow is built as Resource<HotelAvailabilityModel?> for emitBookingVoucher, then
            // cast to the declared type; erasure makes that cast a no-op at runtime.
            emitBookingVoucher(this@BdRepository, params as HashMap<String, Any>)
        } as Flow<Resource<HotelAvailabilityModel>>

    fun getRedClubVoucher(params: HashMap<String?, Any?>): Flow<Resource<RedClubDataModel>> = flow {
        RcVoucherCoroutine(this@BdRepository, params as HashMap<String, Any>).invoke(this)
    }

    fun getGcVoucher(params: HashMap<String?, Any?>): Flow<Resource<DataModelResponse>> = flow {
        emitGcVoucher(this@BdRepository, params as HashMap<String, Any>)
    }

    fun postCancelBooking(
        params: HashMap<String?, Any?>,
        body: HashMap<String?, Any?>
    ): Flow<Resource<BookingCancellationResponseData?>> = flow {
        // Unlike the other calls, the collector goes into the constructor and invoke takes no
        // argument; params and body are passed in that order.
        CancelBookingContinuation(this@BdRepository, this, params as HashMap<String, Any>, body as HashMap<String, Any>).invoke()
    }

    fun getBookingCancellationInfo(params: HashMap<String?, Any?>): Flow<Resource<DataModelResponse>> = flow {
        // Here the flow's collector is passed as the second argument.
        fetchBookingCancellationInfo(params as HashMap<String, Any>, this)
    }

    fun getBookingCancelReasons(params: HashMap<String?, Any?>): Flow<Resource<BookingCancelReasonResponse>> = flow {
        BookingCancelReasonsCoroutine(this@BdRepository, params as HashMap<String, Any>).invoke(this)
    }

    fun getCancellationPolicy(params: HashMap<String?, Any?>): Flow<Resource<CancellationPolicyModel>> = flow {
        emitCancellationPolicy(this@BdRepository, params as HashMap<String, Any>)
    }
}
