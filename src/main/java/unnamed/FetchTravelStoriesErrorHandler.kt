/*
 * Turns a thrown error into a Resource.Error, converted by the repository's handleApiException,
 * and emits it on the collector.
 */
package unnamed

import com.belmelio.app.brand.landing.BrandLandingRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Nothing?>>.fetchTravelStoriesError(
    error: Throwable,
    errorRepository: BrandLandingRepository,
) {
    emit(
        Resource.Error(
            error = errorRepository.handleApiException(error)
        )
    )
}
