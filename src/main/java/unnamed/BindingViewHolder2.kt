/*
 * Keeps a layout binding whose root view serves as the RecyclerView item.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.annotations.NotNull

class BindingViewHolder2(@NotNull val binding: RootLayoutBinding) : RecyclerView.ViewHolder(binding.rootView)
