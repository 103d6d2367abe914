package unnamed

import com.belmelio.app.model.ReviewsResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The reviews of a property as a flow (Loading, then the answer or a Failure); its body is
 * FetchReviewContinuation, the decompiled flow block.
 */
@Suppress("UNCHECKED_CAST")
fun ReviewSourceHolder.fetchReviews(reviewId: String, queryParams: HashMap<String, Any?>): Flow<Resource<ReviewsResponseModel>> =
    flow { FetchReviewContinuation(this@fetchReviews, reviewId, queryParams as HashMap<String, Any>).invoke(this) }
