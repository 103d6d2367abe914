/*
 * Loads category filters and sends them to an IO update, choosing a flag update or an items update
 * by how many filters came back.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm.Companion.loadCategoryFilters

internal suspend fun HomeFilterWidgetVm.updateDataFromDb() {
    val filters = loadCategoryFilters() as? List<*>
    // Null, empty and single-entry results all go to the flag update with true; two or more go to
    // the items update.
    if (filters.isNullOrEmpty() || filters.size == 1) {
        doOnIO(HomeFilterFlagUpdate(this, true))
    } else {
        try {
            if (filters.isNotEmpty()) {
                doOnIO(HomeFilterItemsUpdate(this, filters as ArrayList<*>))
            } else {
                doOnIO(HomeFilterFlagUpdate(this, true))
            }
        } catch (e: Exception) {
            logger?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }
}
