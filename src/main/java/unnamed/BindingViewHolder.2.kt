package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView receives the binding's root view as this holder's item view.
 */
class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.rootView)
