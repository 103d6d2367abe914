/*
 * Holds a question screen's state: the DbHelper from getInstance, an observable nullable Result2
 * of question answers, and an in-memory string-to-string answer map.
 */
package unnamed

import android.app.Application

import com.belmelio.app.carlo.model.CarloQuestionAnswerModel
import androidx.lifecycle.MutableLiveData

class CarloQuestionViewModel(application: Application) : BaseViewModel2(application) {
    val repository: DbHelper = DbHelper.getInstance(application);
    val questionAnswers: MutableLiveData<Result2<CarloQuestionAnswerModel>?> =
        MutableLiveData();
    val answerCache = HashMap<String, String>();
}
