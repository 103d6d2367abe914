package unnamed

import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.ReviewQuestionsModel

/**
 * The rate-booking calls (RetrofitReviewRepository implements them over AppRetrofitService;
 * RateBookingRepository reads them).
 */
interface ReviewRepository {
    suspend fun getHotelBookingName(requestParams: HashMap<String, Any>): BookingDetailModel

    suspend fun getRatingQuestions(requestParams: HashMap<String, Any>): ReviewQuestionsModel

    suspend fun saveRating(requestParams: HashMap<String, Any>): MobileGuestReviewsResponseModel
}
