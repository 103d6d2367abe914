/*
 * Feeds a question-and-answer request's outcome into the view model's questionAnswerResult,
 * skipped when that holder is null.
 */
package unnamed

import com.belmelio.app.longstay.model.QuestionAnswerModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionAnswerCallback(val viewModel: LongStayDetailViewModel) :
    Callback<QuestionAnswerModel> {
    override fun onFailure(call: Call<QuestionAnswerModel>, t: Throwable) {
        // Failure publishes null, the same value a body-less error response yields.
        viewModel.questionAnswerResult?.value = null
    }

    override fun onResponse(call: Call<QuestionAnswerModel>, response: Response<QuestionAnswerModel>) {
        viewModel.questionAnswerResult?.value = response.body()
    }

}
