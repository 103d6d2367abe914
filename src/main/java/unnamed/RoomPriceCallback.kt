/*
 * Handles the result of the room price request for the long-stay detail view model and turns each
 * outcome into a Result2 on roomPriceResult. A successful body becomes Success2. A missing body or
 * a network failure becomes Failure with an ErrorModel whose message comes from a translation
 * lookup or the parsed error body. Crashlytics logging happens only when the preference enables
 * it.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.util.CrashlyticsCustomException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomPriceCallback(val viewModel: LongStayDetailViewModel) : Callback<RoomPriceModel> {
    override fun onFailure(call: Call<RoomPriceModel>, t: Throwable) {
        val errorMsg = viewModel.mDbHelper.getTranslation("oops_something_went_wrong")
        val errorModel = ErrorModel().apply {
            error = errorMsg
        }
        // Logs and posts the error model to roomPriceResult on network failure.
        if (viewModel.mPref.isCrashlyticsEnabled()) {
            ErrorLogger2.logApiError(
                AppUtil.classTag(this),
                CrashlyticsCustomException("Error fetching LongStayDetailsPageViewModel check price availability EXCEPTION------------------${t.message}")
            )
        }
        viewModel.roomPriceResult?.value = Result2.Failure(errorModel, null)

    }

    override fun onResponse(call: Call<RoomPriceModel>, response: Response<RoomPriceModel>) {
        viewModel.roomPriceResult?.value = response.body()?.let { Result2.Success2(it) }

        // A null body leaves the value null, which triggers the failure path; a null
        // roomPriceResult also passes this check.
        if (viewModel.roomPriceResult?.value == null) {
            val gson = Gson()
            var errorModel = ErrorModel()
            try {
                if (response.errorBody() != null) {
                    errorModel = gson.fromJson(
                        response.errorBody()!!.string(),
                        ErrorModel::class.java
                    )
                    // Stores the HTTP status as error_id, so a 404 response gives error_id 404;
                    // with no error body the failure carries a blank ErrorModel.
                    errorModel.error_id = response.code()
                }
            } catch (e: Exception) {
                errorModel.error = viewModel.mDbHelper.getTranslation("ad_error_occured")
                if (viewModel.mPref?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            viewModel.roomPriceResult?.value = Result2.Failure(errorModel, null)
        }
    }
}
