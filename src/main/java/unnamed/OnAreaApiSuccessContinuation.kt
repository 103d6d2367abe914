package unnamed

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

// Loads the search data (retrying once when nothing came back) and publishes the area adapter
internal suspend fun SearchSharedVm.onAreaApiSuccess() {
    var savedSearch = loadSearchData()
    // Only one retry: a null or empty first result triggers a second load, whose result is used
    // either way.
    if (savedSearch.isNullOrEmpty()) {
        savedSearch = loadSearchData()
    }

    val searchAreaAdapter = if (savedSearch.isEmpty()) {
        SearchAreaAdapter2(this, ArrayList())
    } else {
        SearchAreaAdapter2(this, savedSearch)
    }
    doOnUI {
        subCityLiveData.value = searchAreaAdapter
    }
}
