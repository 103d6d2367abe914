package unnamed

import com.google.gson.Gson
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import java.util.HashMap
import retrofit2.HttpException

suspend fun hh1<Resource<Any>>.getHotelAvailability(repository: HdRepository, roomToken: String?, requestParams: HashMap<String, Any>) {
    vZAIUmffYj(Resource.Loading)
    try {
        // A null or empty token fails with code 8001 before any network call.
        if (roomToken.isNullOrEmpty()) {
            val errorModel = ErrorModel("Invalid roomToken value is $roomToken", 8001, false)
            vZAIUmffYj(Resource.Failure(errorModel))
            return
        }
        // The room token goes in the ca_token header, not in the request params.
        val headerMap = HashMap<String, Any>().apply { put("ca_token", roomToken) }
        AppLogger.debug("okhttp => book_now => encrypted", requestParams.toString())
        val response: DataModelResponse = repository.hdSource.getHotelAvailability(requestParams, headerMap)
        var hotelAvailabilityModel = HotelAvailabilityModel()
        val data = response.data
        // With no data, an empty HotelAvailabilityModel is still emitted as Success.
        if (data != null) {
            val decryptedString = CryptoUtils.decrypt(data, repository.pref.tmpData)
            hotelAvailabilityModel = Gson().fromJson(decryptedString, HotelAvailabilityModel::class.java)
        }
        vZAIUmffYj(Resource.Success(hotelAvailabilityModel))
    } catch (ex: Exception) {
        ErrorLogger.logException(ex)
        if (ex is HttpException) {
            // The error body carries an encrypted ErrorModel in its data field
            try {
                // If the error body is missing, unparsable or fails to decrypt, control falls
                // through to the generic error with code 0.
                val gson = Gson()
                val errorString = ex.response()?.errorBody()?.string()
                val fromJson = gson.fromJson(errorString, DataModelResponse::class.java)
                val errorModel = Gson().fromJson(CryptoUtils.decrypt(fromJson.data, repository.pref.tmpData), ErrorModel::class.java)
                vZAIUmffYj(Resource.Failure(errorModel))
                return
            } catch (exception: Exception) {
            }
        } else if (ex is InternetConnectivityException) {
            // Lost connectivity maps to code 500 with the no-network label.
            val errorModel = ErrorModel(repository.dbHelper.getLabel("ad_no_network"), 500, false)
            vZAIUmffYj(Resource.Failure(errorModel))
            return
        }
        val errorModel = ErrorModel(repository.dbHelper.getLabel("oops_something_went_wrong"), 0, false)
        vZAIUmffYj(Resource.Failure(errorModel))
    }
}
