/*
 * Emits Loading, fetches the booking voucher, then decrypts and parses its payload into a
 * HotelAvailabilityModel and emits Success; any exception is mapped to an Error.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<HotelAvailabilityModel?>>.emitBookingVoucher(
    repository: BdRepository,
    queryParams: HashMap<String, Any>
) {
    emit(Resource.Loading)
    try {
        val response: DataModelResponse = repository.bookingApi.getBookingVoucher(queryParams)
        // Success carries null when the response has no data or no preference store exists; the
        // decryption key comes from getTmpData.
        val data = if (response.data != null && repository.mPref!=null) Gson().fromJson(
            AppUtil.decryptAndDecode(response.data, repository.mPref!!.getTmpData()),
            HotelAvailabilityModel::class.java
        )
        else null

        emit(Resource.Success(data))
    } catch (e: Exception) {
        val error: ErrorModel = repository.handleError(e)
        emit(Resource.Error(error))
    }
}
