/*
 * Submits a booking rating for a RateBookingViewModel. It first builds a parameter map from the
 * view model's state together with the constructor's comments, feedback and anonymity flag. It
 * then runs saveRating in a flow on the IO dispatcher, collected in viewModelScope, and turns each
 * Resource it receives into LiveData updates. run returns once the flow is launched, and results
 * arrive asynchronously.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.RatingFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PostReviewCoroutine (
    private val model: RateBookingViewModel,
    private val comments: String?,
    private val ratingFeedbacks: ArrayList<RatingFeedback>?,
    private val publishAnonymous: Boolean) {
    suspend fun run() {
        model.apply {
            val paramsMap = buildTrackingParams()
            // If filling the map fails, the exception is only logged, and the request is still
            // sent with whatever keys were set before the failure.
            var exception : Exception? = null
            try {
                paramsMap["rating"] = rating
                paramsMap["publish_anonymous"] =  publishAnonymous
                // A null comment is sent as an empty string.
                paramsMap["comments"] = comments ?: ""
                paramsMap["locale"] = pref.locale
                paramsMap["is_draft"] = loading
                paramsMap["ui_flow"] = currentStep
                if (!ratingFeedbacks.isNullOrEmpty()) {
                    val map = HashMap<String, Any?>()
                    // If two feedbacks share a question, the later rating overwrites the earlier
                    // one.
                    for (ratingFeedback in ratingFeedbacks) {
                        map[ratingFeedback.ratingQuestion] = ratingFeedback.rating
                    }
                    paramsMap["new_rating"] = map
                }
            } catch (ex: Exception) {
                exception = ex
            }

            exception?.also {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), it.message, it)
                }
            }

            // saveRating runs inside the flow builder on the IO dispatcher because of flowOn,
            // while onEach handles its emissions in viewModelScope's context.
            flow<Resource<MobileGuestReviewsResponseModel>> { saveRating(rateBookingRepository, paramsMap) }.flowOn(Dispatchers.IO)
                .onEach {
                    try {
                        when (it) {
                            is Resource.Success -> {
                                _isSubmitted.postValue(false)
                                // While loading is set, a success only clears the submitting
                                // flag and the response is not stored.
                                if (loading) return@onEach
                                guestReviewsResponse = it.data
                                if (it.data.success) {
                                    // isSubmitting is set only when a survey link is present, but
                                    // the link, even if empty or null, is posted to _bookingId
                                    // whenever success is true.
                                    if (it.data.surveyLink.isNullOrEmpty().not()) {
                                        isSubmitting = true
                                    }
                                    _bookingId.postValue(it.data.surveyLink)
                                }
                            }
                            is Resource.Error -> {
                                _isSubmitted.postValue(false)
                                // On an error, the error's error text is posted to _checkInDate.
                                _checkInDate.postValue(it.error.error)
                            }
                            is Resource.Loading -> {
                                // While loading is set, a Loading result does not raise the
                                // submitting flag.
                                if (!loading) {
                                    _isSubmitted.postValue(true)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any failure while handling a result clears the submitting flag and posts
                        // hotelName to _checkInDate.
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(model), ex.message, ex)
                        }
                        _isSubmitted.postValue(false)
                        _checkInDate.postValue(hotelName)
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
