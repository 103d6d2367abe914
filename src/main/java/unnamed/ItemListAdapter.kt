package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The pieces of a list adapter that ClickDispatcher2 (kind 0), ClickHandler4 (kind 0) and
 * CopyClickListener (kind 4, through SwitchRunnable) read: its items, the tap handler that
 * hands the tapped item to the list's callback, and the row holder. Nothing builds this list.
 */
class ItemListAdapter {
    private val items: ArrayList<Any?> = ArrayList()
    var itemClickCallback: ((Any?) -> Unit)? = null

    fun getItems(): List<Any?> = items

    fun onItemClick(item: Any?) {
        itemClickCallback?.invoke(item)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
