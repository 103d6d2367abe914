package unnamed

import android.view.View
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity

/**
 * The recent searches of the search screen's result header (SearchResultViewHolder.bind): the stored
 * recent items (regular or long stay, SearchSharedVm.loadRecentItems) as rows in the holder's
 * container under the "recent_search" label; a tap selects the item (SelectionClickListener's list
 * case). Without items the label and the rows are hidden. Written (the loader was missing).
 */
suspend fun loadRecentSearches(holder: SearchResultViewHolder) {
    val items = holder.searchVm.loadRecentItems().filterIsInstance<RecentItemEntity>()
    val binding = holder.binding
    binding.subtitleText.setVisible(items.isNotEmpty())
    binding.container.setVisible(items.isNotEmpty())
    binding.container.removeAllViews()
    if (items.isEmpty()) return
    binding.subtitleText.text = holder.searchVm.recentItemsLabel
    for (item in items) {
        val row = View.inflate(binding.container.context, R.layout.row_recent_search_item, null)
        row.findViewById<TextView>(R.id.searchTitle).text =
            if (item.detailName.isNullOrEmpty()) item.name else item.detailName
        val description = row.findViewById<TextView>(R.id.searchDesc)
        description.text = item.subtitle ?: ""
        description.setVisible(!item.subtitle.isNullOrEmpty())
        row.setOnClickListener(SelectionClickListener(1, items, item, holder))
        binding.container.addView(row)
    }
}
