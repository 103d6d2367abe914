/*
 * Holds a total-refund row binding together with its title and value text.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class SettingsViewHolder(val binding: RowTotalRefundBinding, val title: String?, val value: String?) :
    RecyclerView.ViewHolder(binding.root) {
}
