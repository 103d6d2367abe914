/*
 * Holds a property count, tax text and the item binding whose root it displays.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class PropertyInfoViewHolder(val propertyCount: String,
                             val taxInfo: String,
                             val binding: ItemPropertyBinding):
    RecyclerView.ViewHolder(binding.root)
