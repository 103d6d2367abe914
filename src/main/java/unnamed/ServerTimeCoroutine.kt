package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun CommonSourceWrapper.serverTimeCoroutine(
        emitter: FlowCollector<Resource<Unit>>) {
        emitter.emit(Resource.Loading)
        try {
            // The returned time is discarded; Success carries Unit only to signal completion.
            commonSource.getServerTimeInMillis()
            emitter.emit(Resource.Success2(Unit))
        } catch (e: Exception) {
            emitter.emit(Resource.Error(handleException(e)))
        }
    }
