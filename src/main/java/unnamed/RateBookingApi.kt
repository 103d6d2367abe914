package unnamed

import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.ReviewQuestionsModel

/**
 * Each call sends its request fields as a mutable map. The typed result model is delivered through
 * the continuation.
 * The rate-booking source (the decompiled RateBookingApi.java was its desugared form, the continuation
 * written out): RetrofitReviewRepository implements it (its doc's ReviewRepository; the graph's
 * binding 45), RateBookingRepository reads it.
 */
interface RateBookingApi {
    suspend fun getHotelBookingName(params: HashMap<String, Any>): BookingDetailModel

    suspend fun getRatingQuestions(params: HashMap<String, Any>): ReviewQuestionsModel

    suspend fun saveRating(params: HashMap<String, Any>): MobileGuestReviewsResponseModel
}
