/*
 * Holds a load-more row binding together with the shared search view model; its view type constant
 * is 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

class SearchSuggestionViewHolder(val binding: RowLoadMoreBinding, val searchVm: SearchSharedVm) : RecyclerView.ViewHolder(binding.getRoot()) {

    companion object {
        val viewType = 0
    }

}
