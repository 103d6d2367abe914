package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView receives the binding's root view as this holder's item view.
 * (The second BindingViewHolder of the tree, BindingViewHolder.2.kt: the holder of one binding, e.g. BankListAdapter's.)
 */
class BindingViewHolder10<ItemBinding : ViewBinding>(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
