/*
 * Shows a list of tier benefits in a RecyclerView, one inflated row per benefit. setData replaces
 * the whole list and redraws every row. Binding loads each row's image and text, and dims rows
 * that are not highlighted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LoyaltyPlanAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<LoyaltyPage.TierBenefit2> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderLoyaltyPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoyaltyPlanViewHolder(binding)
    }

    /**
     * Clears and refills the same list instance. Changing items directly does not tell the view to
     * redraw, so updates should come through here.
     */
    fun setData(list: List<LoyaltyPage.TierBenefit2>) {
        items.clear()
        items.addAll(list)
        // Full refresh, so rows are redrawn without per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoyaltyPlanViewHolder) {
            val item = items?.get(position)
            item ?: return
            holder.binding.apply {
                // A null image URL is passed on as an empty string.
                GlideImageLoader.loadLoyaltyImage(imgLoyalty.context,item.image ?: "", imgLoyalty, true)
                txtLoyaltyPlanTitle.text = item.title.toString()
                txtLoyaltyPlanDesc.text = item.message.toString()
                if (item.highlight) {
                    imgLoyalty.alpha = 1f
                    txtLoyaltyPlanDesc.alpha = 1f
                    txtLoyaltyPlanTitle.alpha = 1f
                } else {
                    // Non-highlighted benefits keep their content but are drawn at 40% opacity on
                    // the image and both texts.
                    imgLoyalty.alpha = 0.4f
                    txtLoyaltyPlanDesc.alpha = 0.4f
                    txtLoyaltyPlanTitle.alpha = 0.4f
                }
            }
        }
    }
}
