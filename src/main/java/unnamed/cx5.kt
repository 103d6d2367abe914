package unnamed

import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.ReviewQuestionsModel

suspend fun fetchRatingQuestions(model: RateBookingViewModel) {
    val map = model.buildBaseParams()
    val repository = model.rateBookingRepository
    // The request runs on the background dispatcher. It is collected in viewModelScope, so it
    // stops when the view model is cleared.
    val questionsFlow = FlowLauncher.flowOn(
        BlockFlow(GetRatingQuestionsCoroutine(repository, map, null)),
        AppDispatchers.background
    )
    FlowLauncher.launchIn(
        OnEachFlow(questionsFlow) { result ->
            try {
                // Loading results are ignored. Only Success and Failure change state.
                when (result) {
                    is Resource.Success2<*> -> {
                        val data = result.data
                        model.reviewQuestionsData = data as ReviewQuestionsModel
                        RateBookingViewModel.populateFromReviewData(model)
                    }
                    is Resource.Failure -> {
                        model.checkInLiveData.mlvrn4BMyU(result.errorResponse.error)
                    }
                    is Resource.Loading -> {

                    }
                }
            } catch (e: Exception) {
                // Any exception while handling a result, including a failed cast, posts the
                // default error message. Logging happens only in debug config.
                if (model.config.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                }
                model.checkInLiveData.mlvrn4BMyU(model.defaultErrorMessage)
            }
        },
        CoroutineSupport.viewModelScope(model)
    )
}
