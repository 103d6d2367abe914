/*
 * Wraps a WhyUseBinding, using its root as the RecyclerView item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class WhyUseGcViewHolder(val binding: WhyUseBinding) :
    RecyclerView.ViewHolder(
        binding.root
    )
