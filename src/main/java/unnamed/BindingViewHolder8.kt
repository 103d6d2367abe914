/*
 * Wraps a view binding; its root becomes the holder's item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder8<ItemBinding : ViewBinding>(val binding: ItemBinding): RecyclerView.ViewHolder(binding.root)
