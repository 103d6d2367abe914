/*
 * Turns the result of a business profile Retrofit call into a single status string on the register
 * view model's businessProfileApiStatus. A successful body with a status publishes that status. An
 * error body is parsed with Gson for its error text. A transport failure publishes "false".
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessProfileCallback(private val viewModel: RegisterViewModel) : Callback<Success> {

    override fun onResponse(call: Call<Success>, response: Response<Success>) {
        // Retrofit gives a null errorBody for successful responses, so a success with a null body
        // or null status publishes nothing at all.
        if(response.isSuccessful && response.body() != null && response.body()?.status != null){
            val obj = response.body()
            obj?.also {
                viewModel.businessProfileApiStatus.value = it.status
            }
        }else {
            val gson = Gson()
            var errorModel: ErrorModel?
            if (response.errorBody() != null) {
                // A body that Gson can't parse gives a null model, so the fallback "false" is
                // published instead of an error message.
                errorModel = try {
                    gson.fromJson(
                        response.errorBody()!!.string(),
                        ErrorModel::class.java
                    )
                } catch (e: JsonParseException) {
                    null
                }
                viewModel.businessProfileApiStatus.value = errorModel?.error ?: "false"
            }
        }
    }

    override fun onFailure(call: Call<Success>, t: Throwable) {
        viewModel.businessProfileApiStatus.value =  "false"
    }
}
