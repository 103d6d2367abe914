/*
 * Declares a RecyclerView holder whose root view comes from a ViewBinding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemViewHolder4<ItemBinding : ViewBinding>(itemView: ItemBinding) : RecyclerView.ViewHolder(itemView.root)
