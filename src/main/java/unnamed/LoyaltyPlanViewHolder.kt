package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Row of LoyaltyPlanAdapter and LoyaltyIntroduceAdapter: holds its view binding. */
class LoyaltyPlanViewHolder(val binding: ViewHolderLoyaltyPlanBinding) : RecyclerView.ViewHolder(binding.root)
