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
        SearchAreaAdapter(ArrayList(), this, searchKeyword ?: "")
    } else {
        SearchAreaAdapter(savedSearch, this, searchKeyword ?: "")
    }
    doOnUI {
        adapterLiveData.value = searchAreaAdapter
    }
}
