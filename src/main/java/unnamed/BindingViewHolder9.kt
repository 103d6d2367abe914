package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * itemView is binding.root, so holder and binding share one view.
 */
class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
}
