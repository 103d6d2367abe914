package unnamed

import com.belmelio.app.model.ReviewsResponseModel

/**
 * The hotel reviews call (ReviewsRepositoryImpl implements it over AppRetrofitService).
 */
interface ReviewSource {
    suspend fun getReviews(propertyId: String, queryMap: HashMap<String, Any>): ReviewsResponseModel
}
