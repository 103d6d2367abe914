/*
 * Receives the result of a question-answer request for a CarloQuestionViewModel. A response with a
 * body and status 200 is wrapped in Result2.Success2 and stored in questionAnswers. Any other
 * response shows a short toast with the repository's "ad_error_occured" text.
 */
package unnamed

import android.widget.Toast
import com.belmelio.app.carlo.model.CarloQuestionAnswerModel
import com.belmelio.app.longstay.model.ErrorModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarloAnswerCallback (private val model:CarloQuestionViewModel):Callback<CarloQuestionAnswerModel>{
    override fun onResponse(call: Call<CarloQuestionAnswerModel>, response: Response<CarloQuestionAnswerModel>) {
        // isSuccessful alone accepts any 2xx code, but the added check means only exactly 200
        // updates questionAnswers, so a 204 reply shows the error toast instead.
        if (response.isSuccessful && response.body() != null && response.code()==200)
        {
            model.questionAnswers.value = response.body()?.let { Result2.Success2(it) }
        }
        else
        {
            Toast.makeText(
                model.context,
                model.repository.getString("ad_error_occured"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Failures show the error toast without updating questionAnswers.
     */
    override fun onFailure(call: Call<CarloQuestionAnswerModel>, t: Throwable) {
        val w= ErrorModel()
        w.error = t.message.toString()
        Toast.makeText(
            model.context,
            model.repository.getString("ad_error_occured"),
            Toast.LENGTH_SHORT
        ).show()
    }
}
