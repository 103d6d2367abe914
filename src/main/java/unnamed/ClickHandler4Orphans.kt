package unnamed

import android.view.View

/**
 * Cases of unnamed/ClickHandler4.kt that nothing in the tree constructs (no ClickHandler4(n, ...) call
 * with these kinds) and whose targets exist nowhere (ItemListAdapter3): kept verbatim here, left out
 * of the build (shared2, session 3).
 */
class ClickHandler4Orphans(private val type: Int, private val target: Any, private val data: Any) {
    fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as ItemListAdapter3
                val holder = data as ItemListAdapter3.ItemHolder
                // The position is read at click time, so inserts or removals since binding are
                // taken into account.
                adapter.onItemClick?.invoke(adapter.items[holder.bindingAdapterPosition])
            }
        }
    }
}
