package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An option list that keeps one choice, with only what its row click reads: FilterClickListener2
 * type 0 calls [onOptionClicked], which marks the clicked row as [selectedPosition] and redraws so
 * it shows as chosen. Nothing in the tree builds it (its rows and layout are not in the tree).
 */
abstract class OptionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The chosen row; -1 before any click. */
    @JvmField
    var selectedPosition = -1

    companion object {
        @JvmStatic
        fun onOptionClicked(position: Int, adapter: OptionListAdapter) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
    }
}
