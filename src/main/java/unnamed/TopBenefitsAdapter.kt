/*
 * Shows a list of loyalty benefits in a RecyclerView, each as an image with a title. Views are
 * inflated from one layout and wrapped in a binding built by hand. The bind step uses that binding
 * to load the image through Glide and set the text. A null item list yields an empty list.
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

import androidx.viewbinding.ViewBindings
class TopBenefitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not refresh the view by itself; a null list counts as zero rows.
     */
    var items: List<LoyaltyPage.Benefit2>? = listOf()

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TopBenefitViewHolder) {
            val benefitItem = items?.get(position)
            if (benefitItem != null) {
                holder.binding.let { binding ->
                    GlideImageLoader.loadLoyaltyImage(
                        binding.imgTopBenefit.context,
                        benefitItem.image,
                        binding.imgTopBenefit,
                        true
                    )
                    binding.txtTopBenefit.text = benefitItem.title.toString()
                }
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_redclub_top_benefits, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.imgTopBenefit
        // Each successful lookup moves missingId on to the next view, so the thrown message names
        // the first view absent from the layout; for example, it names imgTopBenefit when the
        // image is missing.
        val imgTopBenefit =
            ViewBindings.findChildViewById(view, R.id.imgTopBenefit) as RoundRectCornerImageView?
        if (imgTopBenefit != null) {
            missingId = R.id.txtTopBenefit
            val txtTopBenefit = ViewBindings.findChildViewById(view, R.id.txtTopBenefit) as TextView?
            if (txtTopBenefit != null) {
                // The cast requires the layout root to be a ConstraintLayout, otherwise a
                // ClassCastException is thrown.
                val binding = RecyclerItemRedclubTopBenefitsBinding(
                    view as ConstraintLayout,
                    imgTopBenefit,
                    txtTopBenefit
                )
                return TopBenefitViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
