/*
 * Holds an ItemGcTemplateBinding so an adapter can bind its views.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class PopularGcViewHolder(val popularGcViewBinding: ItemGcTemplateBinding) :
    RecyclerView.ViewHolder(popularGcViewBinding.root) {
}
