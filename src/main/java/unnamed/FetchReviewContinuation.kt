/*
 * Emits Loading, then either Success wrapping the reviews fetched through the holder's
 * reviewSource or, if that call throws any Exception, Error built by the holder's
 * handleApiException.
 */
package unnamed

import com.belmelio.app.model.ReviewsResponseModel

import kotlinx.coroutines.flow.FlowCollector

class FetchReviewContinuation(
    val originalClass: ReviewSourceHolder,
    val reviewId: String,
    val queryParams: HashMap<String, Any>) {

    suspend fun invoke(collector: FlowCollector<Resource<ReviewsResponseModel>>) {
        collector.emit(Resource.Loading)
        try {
            collector.emit(Resource.Success(originalClass.reviewSource.getReviews(reviewId, queryParams)))
        } catch (exception: Exception) {
            collector.emit(Resource.Error(originalClass.handleApiException(exception)))
        }
    }
}
