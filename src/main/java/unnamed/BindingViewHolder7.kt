/*
 * Holds a view binding so a RecyclerView holder can reach its views.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder7<ItemBinding : ViewBinding>(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
