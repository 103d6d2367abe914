package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.model.ErrorModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Posts the outcome of the availability call to checkAvailabilityModel, either Success2 with the
 * parsed model or Failure with an ErrorModel.
 */
fun LongStayDetailViewModel.handleCheckAvailabilityResponse(response: Response<DataModelResponse>) {
    viewModelScope.launch {
        try {
            // Success needs a non-null body and exactly code 200, so any other 2xx code goes to
            // the error branch.
            if (response.isSuccessful && response.body() != null && response.code() == 200) {
                response.body()?.let {
                    // The body's data field and the value from mPref.getTmpData() go to
                    // AppUtil.decryptAndDecode, whose result is parsed as HotelAvailabilityModel.
                    val decryptedResponse = AppUtil.decryptAndDecode(it.data, mPref.getTmpData())
                    val data = GsonBuilder().create().fromJson(
                        decryptedResponse,
                        HotelAvailabilityModel::class.java
                    )
                    // If parsing yields null, nothing is posted and observers keep their previous
                    // value.
                    data?.let {
                        withContext(Dispatchers.Main) {
                            checkAvailabilityModel.postValue(Result2.Success2(it))
                        }
                    }
                }
            } else {
                // ApiEncryptedErrorLambda builds the failure payload from the response on the IO
                // dispatcher.
                val data = withContext(Dispatchers.IO) {
                    ApiEncryptedErrorLambda(this@handleCheckAvailabilityResponse, this, response).invoke()
                }
                withContext(Dispatchers.Main) {
                    checkAvailabilityModel.postValue(Result2.Failure(data))
                }
            }
        } catch (e: Exception) {
            // Any exception, including decryption or parsing errors, becomes a generic ErrorModel
            // with error_id 0 and the text stored under "ad_error_occured".
            val data = ErrorModel().apply {
                error = mDbHelper.getString("ad_error_occured").toString()
                error_id = 0
            }
            withContext(Dispatchers.Main) {
                checkAvailabilityModel.postValue(Result2.Failure(data))
            }
        }
    }
}
