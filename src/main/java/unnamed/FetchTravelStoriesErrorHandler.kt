package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the error as mapped by the handler, wrapped in Resource.Error.
 */
suspend fun FlowCollector<Resource<Nothing?>>.fetchTravelStoriesError(
    error: Throwable,
    errorRepository: ErrorHandler,
) {
    emit(
        Resource.Error(
            error = errorRepository.handle(error)
        )
    )
}
