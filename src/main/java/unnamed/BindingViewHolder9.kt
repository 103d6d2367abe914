/*
 * Row holder exposing a loyalty FAQ binding to RecyclerView adapters.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder9(val binding: ViewHolderLoyaltyFaqBinding) : RecyclerView.ViewHolder(binding.root) {
}
