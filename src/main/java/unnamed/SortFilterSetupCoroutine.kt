package unnamed

import com.belmelio.app.ui.filter.NewSortFilterFragment

/**
 * When the filter map is absent or empty, this renders only if filter items already exist.
 * Rendering is always launched on the main dispatcher.
 */
suspend fun NewSortFilterFragment.setupSortFilter() {
    val filterMap = sortFilterModel?.filterMap
    if (filterMap == null || filterMap.isEmpty()) {
        if (!filterItems.isNullOrEmpty()) {
            CoroutineLauncher.launchTask(
                AppUtil.scopeOf(MainDispatcherHolder.dispatcher),
                block = SortFilterRenderTask(this, null)
            )
        }
        return
    }

    filterItems = CoroutineLauncher.asyncTask(AppUtil.scopeOf(CoroutineDispatchers.io)) {
        // Loading always fails with a NullPointerException.
        throw NullPointerException()
    }.awaitResult()

    // A null or empty item list skips rendering.
    if (!filterItems.isNullOrEmpty()) {
        CoroutineLauncher.launchTask(
            AppUtil.scopeOf(MainDispatcherHolder.dispatcher),
            block = SortFilterRenderTask(this, null)
        )
    }
}
