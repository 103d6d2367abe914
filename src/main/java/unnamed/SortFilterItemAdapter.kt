/*
 * Builds each row from the platform's single-text layout and fills it with the label that the
 * local database holds for the item's header key; the row count is the size of the list passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.filter.FilterItemModel

/**
 * The sort/filter sheet's rows (SortFilterRenderTask): each filter group's header title, the label
 * its header_title_key names.
 */
class SortFilterItemAdapter(private val items: List<FilterItemModel>) : RecyclerView.Adapter<SortFilterItemAdapter.ItemHolder>() {

    class ItemHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /**
     * The cast holds because the root of simple_list_item_1 is a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        /**
         * The label is read from the database on every bind, so a row that scrolls back into view
         * reads it again.
         */
        holder.titleView.text = DbHelper.getInstance(holder.titleView.context).getLabel(items[position].headerTitleKey)
    }

    override fun getItemCount(): Int = items.size
}
