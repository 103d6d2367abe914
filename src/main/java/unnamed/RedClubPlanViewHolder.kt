package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Row of RedClubPlanAdapter (the Red Club tiers header): holds its view binding. */
class RedClubPlanViewHolder(val binding: ViewLoyaltyRedClubPlanBinding) : RecyclerView.ViewHolder(binding.root)
