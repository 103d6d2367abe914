package unnamed

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * (written: the class was missing) drops the shown search results: SearchBaseActivity observes
 * clearSearchLiveData, empties the suggestion adapter and returns to the area list (as TaggedRunnable
 * clears the results when the typed text becomes too short).
 */
class ClearSearchResultsUpdate(private val searchVm: SearchSharedVm) : () -> Unit {
    override fun invoke() {
        searchVm.clearSearchLiveData.value = true
    }
}
