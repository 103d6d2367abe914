/*
 * Retrofit callback for a what's-new request that posts its outcome into a LiveData. A decrypted
 * and parsed WhatsNewModel is posted under code 90, and an ErrorModel under code 92. Call
 * failures, replies that are not 200 with a body, and exceptions while decrypting or parsing all
 * post errors.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.WhatsNewModel
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WhatsNewCallback(
  private val resultHolder: MutableLiveData<Any>,
  private val prefs: AppViewModel3
) : Callback<DataModelResponse> {

  override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {

      // The failure message becomes the error text, and a null message becomes the string "null"
      // through toString.
      resultHolder.value = Resource2<ErrorModel>(92, ErrorModel().apply { error = t.message.toString() })
      t.message

  }

  override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
      try {
        // The reply must be successful, have a body and have exactly code 200, so a 204 reply goes
        // to the error branch.
        if (response.isSuccessful && response.body() != null && response.code() == 200) {
          var apiResponse: Resource2<WhatsNewModel>? = null
          if (response.body() != null) {
            val datas = response.body()!!.data
            // The session's temporary data is the second argument to decryptAndDecode; if it is
            // null, the !! throws and the catch posts the generic error.
            val tmpVal = prefs.sessionManager.getTmpData()
            val text = AppUtil.decryptAndDecode(datas, tmpVal!!)
            val gson = GsonBuilder().create()
            val res = gson.fromJson(text, WhatsNewModel::class.java)
            apiResponse = Resource2(90, res)
          }
          resultHolder.value = apiResponse
        } else {
          resultHolder.value = Resource2<ErrorModel>(92, ErrorModel().apply {
            error = prefs.repository.getString("ad_error_occured").toString() })
        }
      } catch (ex: Exception) {
        // Any exception in the try block, such as a decryption or JSON error, posts the same
        // localized error text as a bad response.
        resultHolder.value = Resource2<ErrorModel>(92, ErrorModel().apply {
          error = prefs.repository.getString("ad_error_occured").toString() })
      }
  }

}
