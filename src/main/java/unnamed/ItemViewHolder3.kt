/*
 * Holds a view binding for a RecyclerView row and uses its root as the row view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemViewHolder3<ItemBannerBinding : ViewBinding>(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
