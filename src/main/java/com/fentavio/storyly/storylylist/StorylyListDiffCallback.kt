/*
 * Tells DiffUtil how two lists of nullable items line up: items are matched by name, and the
 * supplied comparator decides whether a matched pair has changed.
 */
package com.fentavio.storyly.storylylist

import androidx.recyclerview.widget.DiffUtil
import unnamed.FilterableItem

/** DiffUtil callback comparing the old and the new list of items. */
internal class StorylyListDiffCallback(
    private val oldItems: List<FilterableItem?>,
    private val newItems: List<FilterableItem?>,
    private val comparator: StorylyListRecyclerView.ItemComparator
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Two null items, or two items with null names, count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition]?.name == newItems[newItemPosition]?.name

    /**
     * DiffUtil asks this only for pairs already matched by name.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        comparator.compare(oldItems[oldItemPosition], newItems[newItemPosition])
}
