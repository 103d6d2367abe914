package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the outcome of a feedback update to the owner's updateFeedbackData.
 */
class LongStayFeedbackCallback(@JvmField val owner: FeedbackFormHolder) : Callback<DataModelResponse> {

    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        val error = owner.dbHelper.getString("oops_something_went_wrong")
        var errorModel = ErrorModel()
        errorModel.error = error
        // Without preferences, or with crash reporting off, a failure is not logged at all. It is
        // published as false, so the form stops its spinner and shows the error.
        owner.updateFeedbackData.setValue(false)
        owner.preferences?.let { pref ->
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error fetching LongStayListViewModel updateFeedback EXCEPTION------------------" + t.message))
            }
        }
    }

    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        // Only HTTP 200 counts as success. Any other code, including other 2xx codes, publishes
        // false.
        owner.updateFeedbackData.setValue(response.code() == 200)
    }

}
