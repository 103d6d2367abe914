/*
 * RecyclerView holder that keeps a view binding and an optional listener that is told which
 * position was selected.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder6(val binding: ConstraintLayoutBinding, val listener: OnPositionSelectedListener?): RecyclerView.ViewHolder(binding.root) {
    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
