/*
 * Retrofit callback that turns a feedback submission into the view model's updateFeedbackData
 * value.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackResponseCallback(val viewModel: LongStayDetailViewModel) : Callback<DataModelResponse> {

    override fun onResponse(call: Call<DataModelResponse?>, response: Response<DataModelResponse?>) {
        viewModel.apply {
            // Only exactly 200 counts as success; any other code, even 201, gives false.
            updateFeedbackData.value = response.code() == 200
        }
    }

    override fun onFailure(call: Call<DataModelResponse?>, t: Throwable) {
        viewModel.apply {
            // Null, unlike false, marks a request that got no response at all.
            updateFeedbackData.value = null
        }
    }
}
