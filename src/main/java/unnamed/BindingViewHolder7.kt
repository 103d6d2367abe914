package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding is kept so the adapter can reach the row's views.
 */
class BindingViewHolder7(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
