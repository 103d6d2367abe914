/*
 * Requests a booking through bookingSummarySource and reports progress into a flow collector:
 * Loading first, then Success with the decrypted hotel availability, or Error.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun BookingSummaryVm.fetchBookNow(
        data: FlowCollector<Resource<HotelAvailabilityModel?>>,
        params: HashMap<String, Any>,
        extraParams: HashMap<String, Any>
) {

    data.emit(Resource.Loading)

    try {

        val networkFact: DataModelResponse = bookingSummarySource.bookNow(params, extraParams)

        // The payload is encrypted; it is decoded with the stored tmp data
        val decryptedData = networkFact.data?.let { s ->
            mPref?.let { pre ->
                val hotelAvailabilityModel = Gson().fromJson(
                        AppUtil.decryptAndDecode(s, pre.getTmpData()),
                        HotelAvailabilityModel::class.java
                )
                hotelAvailabilityModel
            }
        }

        // Success is still emitted when the response data or mPref is null, and its payload is
        // then null.
        data.emit(Resource.Success(decryptedData))
    } catch (exception: Exception) {
        // Network, decryption and JSON parsing failures all end up here.
        data.emit(Resource.Error(handleEncryptedException(exception)))

    }
}
