/*
 * Turns a rating-questions request into a flow that emits Loading first and then either Success
 * with the response or Error.
 */
package unnamed

import com.belmelio.app.model.ReviewQuestionsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.HashMap

fun RateBookingRepository.getRatingQuestions(params: HashMap<String, Any>): Flow<Resource<ReviewQuestionsModel?>> =
    flow {
        emit(Resource.Loading)
        try {
            val response = reviewRepository.getRatingQuestions(params)
            emit(Resource.Success(response))
        } catch (exception: Exception) {
            // Any thrown Exception is passed through handleApiException before it is emitted.
            emit(Resource.Error(handleApiException(exception)))
        }
    }
