/*
 * Emits Loading, calls the server-time endpoint and discards its value, then emits Success(Unit);
 * any exception becomes an Error through handleApiException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun CommonRepository.serverTimeCoroutine(
        emitter: FlowCollector<Resource<Unit>>) {
        emitter.emit(Resource.Loading)
        try {
            commonSource.getServerTimeInMillis()
            emitter.emit(Resource.Success(Unit))
        } catch (e: Exception) {
            emitter.emit(Resource.Error(handleApiException(e)))
        }
    }
