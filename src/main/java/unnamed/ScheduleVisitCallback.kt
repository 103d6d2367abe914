/*
 * Retrofit callback that turns the schedule-visit request outcome into a ScheduleVisit posted to
 * the view model's live data. Failures post false with a generic localized error and may log to
 * Crashlytics; responses post true only for status 200.
 */
package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.ScheduleVisit
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
* Receives the schedule visit response from the API and passes the result to the view model.
* */

class ScheduleVisitCallback (val viewModel: RequestCallBackViewModel) : Callback<DataModelResponse> {

    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
       val errorLog: String = viewModel.prefManager.getString("oops_something_went_wrong")
        val errorMsg = ErrorModel()
        errorMsg.error = errorLog
        viewModel.scheduleVisitLiveData.postValue(ScheduleVisit(false, errorLog))
        val appManager = viewModel.appManager
        // Crashlytics logging is skipped when no app manager is set or when it is disabled.
        if (appManager != null) {
            if (appManager.isCrashlyticsEnabled()) {
                ErrorLogger2()
                // The throwable's message is appended to the exception text, so a null message
                // appears as "null".
                val exception =
                    CrashlyticsCustomException("Error fetching RequestCallBackModel requestCallBack  EXCEPTION------------------" + t.message)


                ErrorLogger2.logException(viewModel.requestCallBackModelName, exception)
            }
        }
    }

    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        // Only exactly 200 counts as success; any other code, including 201 or 204, posts false
        // with the response message.
        if (response.code() == 200) {
            viewModel.scheduleVisitLiveData.postValue(ScheduleVisit(true, response.message() ?: ""))
        } else {
            viewModel.scheduleVisitLiveData.postValue(ScheduleVisit(false, response.message() ?: ""))
        }
    }
}
