package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Row of TopBenefitsAdapter (the Red Club top benefits carousel): holds its binding. */
class TopBenefitViewHolder(val binding: RecyclerItemRedclubTopBenefitsBinding) : RecyclerView.ViewHolder(binding.root)
