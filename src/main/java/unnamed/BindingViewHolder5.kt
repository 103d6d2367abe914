/*
 * Holds an ItemViewBinding, using its rootView as the RecyclerView item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder5(val binding: ItemViewBinding) : RecyclerView.ViewHolder(binding.rootView)
