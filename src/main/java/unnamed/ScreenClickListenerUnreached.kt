package unnamed

// Kinds of ScreenClickListener that nothing in the tree builds and whose screens lack what they
// read: the else kind, SearchBaseActivity's clear-search cross (SearchSharedVm has no
// updateSearchState / ResetSearchUpdate / ClearSearchResultsUpdate; the written search screen
// clears its text itself). Kept verbatim for the screen's owner; not compiled (left-out.txt).

import android.view.View
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.ui.search.SearchBaseActivity

class ScreenClickListenerUnreached(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                // Clears the text, fully resets search, drops results and suggestions, then shows
                // the area list and hides the keyboard.
                val t = target as SearchBaseActivity
                val viewSearchDateBinding = t.viewSearchDateBinding
                viewSearchDateBinding.searchEt.setText("")
                val searchSharedVm: SearchSharedVm = t.searchSharedVm
                val isFullReset = true
                searchSharedVm.updateSearchState(ResetSearchUpdate(searchSharedVm, isFullReset))
                searchSharedVm.updateSearchState(ClearSearchResultsUpdate(searchSharedVm))
                searchSharedVm.suggestions.clear()
                t.setAreaListVisible(true)
                val viewSearchDateBinding1 = t.viewSearchDateBinding
                t.hideKeyboard(viewSearchDateBinding1.searchEt)
            }
        }
    }
}
