/*
 * Passes a city slug from the search category screen to the shared search view model by launching
 * its fetch on an IO-dispatched scope. Exceptions thrown while starting that launch are logged,
 * but only when preferences exist and crash reporting is on.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.ui.search.SearchCategoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CitySlugSearchHandler(@JvmField val searchActivity: SearchCategoryActivity) :
    (String) -> Unit {
    override fun invoke(uniqueCitySlug: String) {
        val searchSharedVm: SearchSharedVm = searchActivity.searchSharedVm
        try {
            AppUtil.createScope(Dispatchers.IO).launch {
                searchSharedVm.fetchCityBySlug(uniqueCitySlug)
            }
        } catch (e: Exception) {
            val appPreferences = searchSharedVm.appPreferences
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(searchSharedVm), e.message, e)
            }
        }
    }
}
