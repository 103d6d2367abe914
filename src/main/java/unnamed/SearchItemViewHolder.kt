package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/** A search suggestion row of SearchAreaAdapter (view type 0). */
class SearchItemViewHolder(val binding: RowUserSearchItemBinding, val searchVm: SearchSharedVm) :
    RecyclerView.ViewHolder(binding.root)
