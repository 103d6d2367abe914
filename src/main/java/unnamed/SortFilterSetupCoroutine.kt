/*
 * Suspending extension that fills the fragment's filter items and schedules SortFilterRenderTask
 * on the main dispatcher. With no filter map, it only re-renders the items it already holds.
 * Otherwise it awaits an IO-scope task, so anything thrown there reaches the caller.
 */
package unnamed

import com.belmelio.app.ui.filter.NewSortFilterFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
suspend fun NewSortFilterFragment.setupSortFilter() {
    val filterMap = sortFilterModel?.filterMap
    // A null model or null map is treated the same as an empty map.
    if (filterMap == null || filterMap.isEmpty()) {
        if (!filterItems.isNullOrEmpty()) {
            AppUtil.createScope(Dispatchers.Main).launch(block = SortFilterRenderTask(this))
        }
        return
    }

    filterItems = AppUtil.createScope(Dispatchers.IO).async {
        // Loading always fails with a NullPointerException.
        throw NullPointerException()
    }.await()

    if (!filterItems.isNullOrEmpty()) {
        AppUtil.createScope(Dispatchers.Main).launch(block = SortFilterRenderTask(this))
    }
}
