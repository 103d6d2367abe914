package unnamed

import com.belmelio.app.app.BelmeLioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, starts the area refresh in the background and then emits success,
 * or the mapped error if starting it fails.
 */
internal suspend fun FlowCollector<Resource<Any?>>.fetchAreas(
    repository: TimeStampRepository,
    params: HashMap<String, Any>,
    forceRefresh: Boolean?
) {
    emit(Resource.Loading)

    try {
        // This is not awaited: success is emitted before the areas load, and exceptions thrown
        // inside loadCityAreas never reach the catch below.
        CoroutineScope(Dispatchers.IO).launch(BelmeLioApp.appCoroutineContext()) {
            loadCityAreas(repository, params, forceRefresh)
        }

        val items: List<Any?> = emptyList()
        // Success always carries an empty list.
        emit(Resource.Success2(items))
    } catch (e: Exception) {
        val errorModel = repository.toErrorModel(e)
        emit(Resource.Failure(errorModel))
    }
}
