/*
 * Holds an inflated list-item binding and declares a callback for reporting per-position selection
 * changes.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder3(val binding: ListItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    interface ItemSelectionListener {
        fun onItemSelected(position: Int, isSelected: Boolean)
    }
}
