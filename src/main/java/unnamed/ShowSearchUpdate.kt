package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The page's search text (HdSearchQueryAction: the search query, a space and the typed text). */
class ShowSearchUpdate(private val viewModel: HdSharedViewModel, private val text: String) : () -> Unit {
    override fun invoke() {
        viewModel.searchText.postValue(text)
    }
}
