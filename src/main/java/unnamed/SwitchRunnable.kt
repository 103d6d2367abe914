package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The deferred half of a list row tap (CopyClickListener 4 posts it): kind 8 hands the item at the
 * holder's current position to the list adapter's tap callback, as ClickHandler4 0 does at once.
 */
class SwitchRunnable(val kind: Int, val target: Any, val data: Any) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val adapter = target as ItemListAdapter
                val holder = data as RecyclerView.ViewHolder
                // The position is read when the post runs, after the click has returned.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick(adapter.getItems()[position])
                }
            }
        }
    }
}
