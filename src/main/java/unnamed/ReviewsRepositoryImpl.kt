/*
 * Implements ReviewSource by passing each review request for a property, with its query map,
 * straight to appRetrofitService.
 */
package unnamed

import com.belmelio.app.model.ReviewsResponseModel

class ReviewsRepositoryImpl constructor(private val appRetrofitService: AppRetrofitService) :
        ReviewSource {
    override suspend fun getReviews(
            propertyId: String,
            queryMap: HashMap<String, Any>
    ): ReviewsResponseModel {
        return appRetrofitService.getReviews(propertyId, queryMap)
    }

}
