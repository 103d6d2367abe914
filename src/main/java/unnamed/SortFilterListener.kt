package unnamed

import java.util.TreeSet

/**
 * The host of OnlySortFilterDialogFragment (it casts the context it is attached to): apply hands over
 * the chosen sort keys, reset clears them.
 */
interface SortFilterListener {
    fun onSortBySelected(sortKeys: TreeSet<String>)

    fun onReset()
}
