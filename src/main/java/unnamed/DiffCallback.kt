/*
 * Compares two lists of nullable strings for DiffUtil by plain equality, so two null entries count
 * as equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(private val oldList: List<String?>, private val newList: List<String?>, private val owner: DiffItemMatcher) :
        DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity and contents share the same test, so an edited string is reported as a removal plus
     * an insertion, never as a change in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
