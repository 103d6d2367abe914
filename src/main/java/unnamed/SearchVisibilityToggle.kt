package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Shows or hides the page's search (HdSearchQueryAction: shown with typed text, hidden without). */
class SearchVisibilityToggle(private val viewModel: HdSharedViewModel, private val visible: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isSearchVisible.postValue(visible)
    }
}
