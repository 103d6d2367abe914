package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Only the binding's root view is kept. The binding itself is not stored.
 */
class ItemViewHolder4(itemView: ItemBinding) : RecyclerView.ViewHolder(itemView.root)
