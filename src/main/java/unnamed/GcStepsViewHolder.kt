/*
 * Keeps a RelativeItemBinding and uses its root as the RecyclerView item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class GcStepsViewHolder(val binding: RelativeItemBinding) : RecyclerView.ViewHolder(binding.root)
