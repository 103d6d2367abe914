/*
 * Emits Loading first, then Success with the repository's saved-review response.
 */
package unnamed

import com.belmelio.app.model.MobileGuestReviewsResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<MobileGuestReviewsResponseModel>>.saveRating(
    repository: RateBookingRepository,
    ratingData: HashMap<String, Any>
) {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(repository.reviewRepository.saveRating(ratingData)))
    } catch (e: Exception) {
        // Any exception from the save becomes an Error, mapped by handleApiException.
        emit(Resource.Error(repository.handleApiException(e)))
    }
}
