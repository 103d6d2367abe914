package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the binding so the adapter can reach the banner views; its root becomes itemView.
 */
class ItemViewHolder3(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
