/*
 * Emits Loading, then either Success or Error, for a hotel availability request made with a room
 * token sent as the ca_token header. The response's data field is decrypted with pref.getTmpData()
 * and parsed into HotelAvailabilityModel. Failures become ErrorModels: HTTP errors from their
 * decrypted body, connectivity loss as code 500, anything else as code 0.
 */
package unnamed

import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<Resource<Any>>.getHotelAvailability(repository: HdRepository, roomToken: String?, requestParams: HashMap<String, Any>) {
    emit(Resource.Loading)
    val model = try {
        // A null or empty token emits error code 8001 before any request, and the return skips the
        // final Success.
        if (roomToken.isNullOrEmpty()) {
            val errorModel = ErrorModel("Invalid roomToken value is $roomToken", 8001, false)
            emit(Resource.Error(errorModel))
            return
        }
        val headerMap = HashMap<String, Any>().apply { put("ca_token", roomToken) }
        Logger3.debug("okhttp => book_now => encrypted", requestParams.toString())
        val response: DataModelResponse = repository.hdSource.getHotelAvailability(requestParams, headerMap)
        // When the response has no data, an empty HotelAvailabilityModel is still emitted as
        // Success.
        var hotelAvailabilityModel = HotelAvailabilityModel()
        val data = response.data
        if (data != null) {
            val decryptedString = AppUtil.decryptAndDecode(data, repository.pref.getTmpData())
            hotelAvailabilityModel = Gson().fromJson(decryptedString, HotelAvailabilityModel::class.java)
        }
        hotelAvailabilityModel
    } catch (ex: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of emitting an Error.
        if (ex is CancellationException) throw ex
        ErrorLogger2.logException(ex, null)
        if (ex is HttpException) {
            // The error body carries an encrypted ErrorModel in its data field
            try {
                val gson = Gson()
                val errorString = ex.response()?.errorBody()?.string()
                val fromJson = gson.fromJson(errorString, DataModelResponse::class.java)
                val errorModel = Gson().fromJson(AppUtil.decryptAndDecode(fromJson.data, repository.pref.getTmpData()), ErrorModel::class.java)
                emit(Resource.Error(errorModel))
                return
            } catch (exception: Exception) {
            }
        } else if (ex is InternetConnectivityException) {
            val errorModel = ErrorModel(repository.dbHelper.getLabel("ad_no_network"), 500, false)
            emit(Resource.Error(errorModel))
            return
        }
        // Reached by other failures and by HTTP errors whose body could not be read, parsed or
        // decrypted, because the inner catch swallows those.
        val errorModel = ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false)
        emit(Resource.Error(errorModel))
        return
    }
    emit(Resource.Success(model))
}
