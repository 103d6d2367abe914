package unnamed

import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * (written: the class was missing) the last step of SearchMatchingRecordsCoroutine, run on the IO
 * dispatcher: the merged matches go to the search screen's suggestion list (SearchBaseActivity
 * observes suggestionsLiveData) and end the loading state; no match shows the no-data view (noDataLiveData).
 */
class ResultsUpdateAction(
    private val searchVm: SearchSharedVm,
    private val results: ArrayList<AreaItemInterface>
) : () -> Unit {
    override fun invoke() {
        val list = ArrayList<AreaItemInterface?>(results)
        searchVm.updateSearchResults(list)
        searchVm.suggestionsLiveData.postValue(list)
        // Nothing matched: the screen shows its no-data message instead of the loading shimmer.
        if (list.isEmpty()) searchVm.noDataLiveData.postValue(true)
    }
}
