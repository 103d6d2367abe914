package unnamed

import android.app.Application

import com.belmelio.app.carlo.model.CarloQuestionAnswerModel

class CarloQuestionViewModel(application: Application) : BaseViewModel2(application) {
    val repository: DbHelper = DbHelper.getInstance(application);
    val questionAnswers: MutableLiveValue<Result2<CarloQuestionAnswerModel>?> =
        MutableLiveValue();
    /**
     * This is a plain HashMap, so reads and writes should stay on one thread.
     */
    val answerCache = HashMap<String, String>();
}
