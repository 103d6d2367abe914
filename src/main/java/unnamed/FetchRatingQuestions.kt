/*
 * Loads rating questions through the view model's repository and sends each result back into the
 * view model. The repository flow runs on the IO dispatcher, and it is collected in
 * viewModelScope, so collection ends when the view model is cleared. On success the questions are
 * stored and the screen state is rebuilt from them. Errors and thrown exceptions post a message to
 * _checkInDate.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.ReviewQuestionsModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun fetchRatingQuestions(model: RateBookingViewModel) {
    val map = model.buildBaseParams()
    val repository = model.rateBookingRepository
    val questionsFlow = repository.getRatingQuestions(map).flowOn(
        Dispatchers.IO
    )
    // The function returns right after launchIn and does not wait for any result.
    questionsFlow.onEach { result ->
            try {
                when (result) {
                    is Resource.Success<*> -> {
                        val data = result.data
                        // A null value or one of another type fails this cast, and the catch below
                        // posts the default error message.
                        model.reviewQuestionsData = data as ReviewQuestionsModel
                        RateBookingViewModel.populateFromReviewData(model)
                    }
                    is Resource.Error -> {
                        model._checkInDate.setValue(result.error.error)
                    }
                    is Resource.Loading -> {

                    }
                }
            } catch (e: Exception) {
                // Logging depends on the preference, but the error message is posted either way.
                if (model.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                }
                model._checkInDate.setValue(model.defaultErrorMessage)
            }
        }.launchIn(model.viewModelScope)
}
