package unnamed

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * (written: the class was missing) the search reset the search screen's clear cross runs through
 * SearchSharedVm.updateSearchState (ScreenClickListener's last kind): the running suggestion lookup
 * is cancelled and the typed keyword dropped; a full reset also ends the loading state and forgets
 * that the last lookup found nothing.
 */
class ResetSearchUpdate(
    private val searchVm: SearchSharedVm,
    private val isFullReset: Boolean
) : () -> Unit {
    override fun invoke() {
        searchVm.cancelSearchJob()
        searchVm.searchKeyword = null
        if (isFullReset) {
            searchVm.isSuggestionEmpty = false
            searchVm.isSuggestionLoading.value = false
        }
    }
}
