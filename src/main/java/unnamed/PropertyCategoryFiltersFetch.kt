package unnamed

import com.belmelio.app.app.BelmeLioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PropertyCategoryFiltersFetch(
    private val repository: FilterRepository,
    private val params: HashMap<String, Any>
) {
    suspend fun fetchFilters(collector: FlowCollector<Resource>) {
        collector.emit(Resource.Loading)
        try {
            val scope = CoroutineScope(Dispatchers.IO)
            val profileComplete = BelmeLioApp.isProfileComplete
            // The filters are stored in the background; success is reported right away.
            scope.launch(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                val response = repository.appDataSource.getPropertyCategoryFilterData(params)
                // A response without filters stores nothing and posts no event.
                if (response.filters == null) return@launch
                val filterRoom = repository.filterDbHolder
                val filterList = response.filters
                LoyaltyCategoryRepository.insertAllFiltersDB(filterRoom, filterList)
                delay(100L)
                EventBus.getDefault().post(FiltersUpdatedEvent())
            }
            // Success carries an empty list and is sent before the background store finishes.
            // Readers must wait for FiltersUpdatedEvent to see the stored filters.
            collector.emit(Resource.Success2(emptyList()))
        } catch (e: Exception) {
            val error = repository.handleError(e)
            collector.emit(Resource.Failure(error))
        }
    }
}
