/*
 * Shows a fixed list of loyalty tier benefits in a RecyclerView, one row per benefit with a
 * caption and an image. onCreateViewHolder inflates the row layout and looks up its two child
 * views by hand to build a RoundedImageItemBinding, and it fails at once if either view is
 * missing. onBindViewHolder then fills that binding from the benefit at the given position, and
 * the item count is the size of the list passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView

import java.util.ArrayList

import androidx.viewbinding.ViewBindings
class BenefitAdapter(benefitList: List<LoyaltyPage.TierBenefit2>) :
    RecyclerView.Adapter<BenefitViewHolder>() {

    /**
     * Indexed directly by position in onBindViewHolder, so every position below getItemCount,
     * which reads this same list, is valid.
     */
    val benefits: List<LoyaltyPage.TierBenefit2> = benefitList

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = benefits[position]
        // A null title shows as an empty caption, so a recycled row never keeps the previous
        // benefit's text.
        holder.binding.captionText.text = benefit.title ?: ""
        GlideImageLoader.loadLoyaltyImage(holder.binding.photoImage.context, benefit.image, holder.binding.photoImage,true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.recycler_item_redclub_your_benefits,
            parent,
            false
        )
        // Id of the first required child view that could not be found
        var missingId = R.id.iv_benefit
        // Views are looked up in order, and missingId moves on just before each lookup, so the
        // exception names the first view that is absent; for example, if iv_benefit is found but
        // tv_benefit is not, the message names tv_benefit.
        val photoImage = ViewBindings.findChildViewById(view, R.id.iv_benefit) as RoundRectCornerImageView?
        if (photoImage != null) {
            missingId = R.id.tv_benefit
            val captionText = ViewBindings.findChildViewById(view, R.id.tv_benefit) as TextView?
            if (captionText != null) {
                val binding = RoundedImageItemBinding(
                    view as ConstraintLayout,
                    photoImage,
                    captionText
                )
                return BenefitViewHolder(binding)
            }
        }
        // The numeric id is turned into its resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return benefits.size
    }
}
