package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.viewmodel.LongStayDetailsPageViewModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun LongStayDetailsPageViewModel.handleCheckAvailabilityResponse(response: Response<DataModelResponse>) {
    coroutineScope.launch {
        try {
            // Only a 200 with a non-null body is decrypted and parsed; any other status, including
            // other 2xx codes, goes to the failure branch.
            if (response.isSuccessful && response.body() != null && response.code() == 200) {
                response.body()?.let {
                    val decryptedResponse = AppUtil.decryptAndDecode(it.data, getPref().getTmpData())
                    val data = GsonBuilder().create().fromJson(
                        decryptedResponse,
                        HotelAvailabilityModel::class.java
                    )
                    // A null parse result posts nothing, so observers receive neither success nor
                    // failure.
                    data?.let {
                        withContext(Dispatchers.Main) {
                            getCheckAvailabilityResult().postValue(Resource.Success(it))
                        }
                    }
                }
            } else {
                val data = withContext(Dispatchers.IO) {
                    response.ApiEncryptedError()
                }
                withContext(Dispatchers.Main) {
                    getCheckAvailabilityResult().postValue(Resource.Failure(data))
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while decrypting or parsing is posted as a generic failure with
            // error_id 0.
            val data = ErrorModel().apply {
                error = dataSource.getString("ad_error_occured").toString()
                error_id = 0
            }
            withContext(Dispatchers.Main) {
                getCheckAvailabilityResult().postValue(Resource.Failure(data))
            }
        }
    }
}
