package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the binding so the adapter can reach item views. itemView is binding.root.
 */
class BindingViewHolder8(val binding: ItemBinding): RecyclerView.ViewHolder(binding.root)
