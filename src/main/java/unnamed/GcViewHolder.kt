/*
 * Holds an item binding for a RecyclerView row, rooted at that binding's view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class GcViewHolder(allGcViewBinding: ItemGcTemplateBinding) :
    RecyclerView.ViewHolder(allGcViewBinding.root) {
    val binding: ItemGcTemplateBinding = allGcViewBinding
}
