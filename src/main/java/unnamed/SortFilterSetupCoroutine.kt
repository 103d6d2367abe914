package unnamed

import com.belmelio.app.ui.filter.NewSortFilterFragment

import kotlinx.coroutines.launch
/**
 * When the filter map is absent or empty, this renders only if filter items already exist.
 * Rendering is always launched on the main dispatcher.
 */
suspend fun NewSortFilterFragment.setupSortFilter() {
    val filterMap = sortFilterModel?.filterMap
    if (filterMap == null || filterMap.isEmpty()) {
        if (!filterItems.isNullOrEmpty()) {
            AppUtil.createScope(MainDispatcherHolder.dispatcher).launch(block = SortFilterRenderTask(this, null))
        }
        return
    }

    filterItems = CoroutineLauncher.asyncTask(AppUtil.createScope(CoroutineDispatchers.io)) {
        // Loading always fails with a NullPointerException.
        throw NullPointerException()
    }.awaitResult()

    // A null or empty item list skips rendering.
    if (!filterItems.isNullOrEmpty()) {
        AppUtil.createScope(MainDispatcherHolder.dispatcher).launch(block = SortFilterRenderTask(this, null))
    }
}
