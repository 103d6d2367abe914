/*
 * Implements RateBookingApi by forwarding each suspend call to AppRetrofitService. The question
 * and save calls copy the request map into a new HashMap<String, Any?> to match the service's
 * nullable-value type. The booking name call passes the caller's map unchanged.
 */
package unnamed

import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.ReviewQuestionsModel

class RetrofitReviewRepository(private val appRetrofitService: AppRetrofitService) : RateBookingApi {
    override suspend fun getHotelBookingName(requestParams: HashMap<String, Any>): BookingDetailModel {
        return appRetrofitService.getHotelBookingName(requestParams)
    }

    override suspend fun getRatingQuestions(requestParams: HashMap<String, Any>): ReviewQuestionsModel {
        return appRetrofitService.getRatingQuestions(HashMap<String, Any?>(requestParams))
    }

    override suspend fun saveRating(requestParams: HashMap<String, Any>): MobileGuestReviewsResponseModel {
        return appRetrofitService.saveRating(HashMap<String, Any?>(requestParams))
    }
}
