/*
 * Shows a list of steps in loyalty plan rows. setData replaces the whole list and redraws, and
 * each bound row loads the step's image and sets its title and subtitle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The "How Loyalty Works?" steps of LoyaltyIntroduceFragment (LoyaltyDataStoreViewModel.firstTierList):
 * each step's image, title and subtitle.
 */
class LoyaltyIntroduceAdapter : RecyclerView.Adapter<LoyaltyPlanViewHolder>() {
    val items: ArrayList<LoyaltyPage.HowItWork2> = ArrayList()

    fun setData(list: List<LoyaltyPage.HowItWork2>?) {
        items.clear()
        // A null list leaves the adapter empty rather than keeping the old steps.
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyPlanViewHolder =
        LoyaltyPlanViewHolder(ViewHolderLoyaltyPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LoyaltyPlanViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // A step without an image passes an empty url to the loader.
            GlideImageLoader.loadLoyaltyImage(imgLoyalty.context, item.image ?: "", imgLoyalty, true)
            txtLoyaltyPlanTitle.text = item.title
            txtLoyaltyPlanDesc.text = item.subtitle
        }
    }
}
