package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Row of BenefitAdapter (the Red Club tier's own benefits): holds its binding. */
class BenefitViewHolder(val binding: RoundedImageItemBinding) : RecyclerView.ViewHolder(binding.root)
