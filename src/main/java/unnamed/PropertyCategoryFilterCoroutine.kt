/*
 * Loads all property category filters from the view model's filter database source, running the
 * query on the IO dispatcher instead of the caller's thread.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PropertyCategoryFilterCoroutine(
    private val vm: HomeFilterWidgetVm
) {

    suspend fun fetchPropertyCategoryFilterData() = vm.filterDbRepo.let { filterDbRepo ->
        withContext(Dispatchers.IO) {
            filterDbRepo.filterDbSource.getAllPropertyCategoryFilters()
        }
    }

}
