package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the Red Club tier banners (RedClubTierAdapter); the item view is the binding root.
 */
class RedClubTierViewHolder(val binding: RowRedClubTierBinding) : RecyclerView.ViewHolder(binding.root)
