package unnamed;

import com.belmelio.app.model.BookingDetailModel;
import com.belmelio.app.model.MobileGuestReviewsResponseModel;
import com.belmelio.app.model.ReviewQuestionsModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

/**
 * Each call sends its request fields as a mutable map. The typed result model is delivered through
 * the continuation.
 */
public interface RateBookingApi {
    Object getHotelBookingName(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super BookingDetailModel> continuation);

    Object getRatingQuestions(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super ReviewQuestionsModel> continuation);

    Object saveRating(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super MobileGuestReviewsResponseModel> continuation);
}
