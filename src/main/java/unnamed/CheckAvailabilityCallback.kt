/*
 * Turns the result of the check-availability network call into a Result2 value on the view model's
 * checkAvailabilityResult. On success that value holds a decrypted and parsed
 * CheckAvailabilityModel, and otherwise it holds an ErrorModel. Error texts come from the view
 * model's mDbHelper translations, and Crashlytics logging happens only when the view model's
 * preferences enable it.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckAvailabilityCallback(private val viewModel: LongStayAvailabilityViewModel) : Callback<DataModelResponse?> {
    /**
     * Called when no response arrives at all, so a failure with the 'oops' translation is
     * published and error_id keeps ErrorModel's default.
     */
    override fun onFailure(call: Call<DataModelResponse?>, t: Throwable) {
        viewModel.checkAvailabilityResult.value = Result2.Failure(ErrorModel().apply {
            error = viewModel.mDbHelper.getTranslation("oops_something_went_wrong")
        }, null)
        if (viewModel.mPreference.isCrashlyticsEnabled()) {
            ErrorLogger2.logApiError(AppUtil.classTag(viewModel), CrashlyticsCustomException("Error fetching LongStayReviewBookingViewModel check availability EXCEPTION------------------" + t.message))
        }
    }

    override fun onResponse(call: Call<DataModelResponse?>, response: Response<DataModelResponse?>) {
        val dbHelper = viewModel.mDbHelper
        val result = viewModel.checkAvailabilityResult
        // If reading isSuccessful throws, the generic error is published and the rest of
        // onResponse is skipped.
        val isSuccess = try {
            response.isSuccessful
        } catch (e: Exception) {
            setGenericError()
            return
        }
        val preferences = viewModel.mPreference
        try {
            if (isSuccess && response.body() != null && response.code() == 200) {
                response.body()?.let {
                    // The payload is decrypted with the value from getTmpData(), and any exception
                    // from this step or from parsing goes to the outer catch as the generic error.
                    val data = AppUtil.decryptAndDecode(it.data, preferences.getTmpData())
                    // If Gson yields null, the method returns without publishing, so observers
                    // keep the previous value.
                    GsonBuilder().create().fromJson(data, CheckAvailabilityModel::class.java)?.let {
                        result.value = Result2.Success2(it)
                    } ?: return
                }
            } else {
                // Reached for non-2xx codes, and also for a 2xx code other than 200. Retrofit
                // gives no error body in that case, so the !! throws and the translated fallback
                // is used.
                val error = try {
                    Gson().fromJson(response.errorBody()!!.string(), ErrorModel::class.java).apply {
                        // error_id carries the HTTP status, for example 409, unlike the generic
                        // error, which uses 0.
                        error_id = response.code()
                    }
                } catch (e: Exception) {
                    ErrorModel().apply {
                        error = dbHelper.getTranslation("ad_error_occured")
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                        }
                    }
                }
                result.value = Result2.Failure(error, null)
            }
        } catch (e: Exception) {
            setGenericError()
        }
    }

    /**
     * Shared fallback for unexpected exceptions, and error_id 0 keeps it apart from the HTTP codes
     * set on parsed error bodies.
     */
    private fun setGenericError() {
        viewModel.checkAvailabilityResult.value = Result2.Failure(ErrorModel().apply {
            error = viewModel.mDbHelper.getTranslation("ad_error_occured").toString()
            error_id = 0
        }, null)
    }
}
