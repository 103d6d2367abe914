package unnamed

// Kinds of OnClickHandler that nothing in the tree builds and whose screens lack what they read:
// 6 SearchSuggestionViewHolder's "load more" row (SearchSharedVm has no fetchRecommendations).
// Kept verbatim for the screen's owner; not compiled (left-out.txt).

import android.view.View

class OnClickHandlerUnreached(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            6 -> {
                val s  = target as SearchSuggestionViewHolder
                val hashMap  = HashMap<String, Any>()
                hashMap["is_new_search_flow"] = true
                AnalyticsUtils3.trackCleverTapEvent("search_load_more_clicked", hashMap)
                val pb  = s.binding.loadMorePb
                pb.setVisible(true)
                val searchVm  = s.searchVm
                searchVm.doOnIO { searchVm.fetchRecommendations(true) }
                // The load-more button stays disabled after this branch; nothing in this branch
                // turns it back on.
                s.binding.loadMoreBtn.isClickable = false
                s.binding.loadMoreBtn.isEnabled = false
            }
        }
    }
}
