/*
 * Shows loyalty tiers as rows, each with a tier name, an optional color and an optional icon. One
 * row at a time is highlighted through selectedPosition, and tapping a row passes its position to
 * headerSelectListener. Both setSelectedPosition and updateTierStatus change the highlight and
 * rebind every row. setData swaps the tier list's contents in place.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

class RedClubPlanAdapter(
    val headerSelectListener: HeaderSelectListener,
    private val title : String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list; setData refills it rather than replacing the reference.
     */
    val items: ArrayList<LoyaltyPage.RedClubTier>? = ArrayList()
    @JvmField var selectedPosition = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RedClubPlanViewHolder) {
            val tierItem = items?.get(position)
            // Only the row whose position equals selectedPosition is drawn as selected, starting
            // with row 0.
            val isSelected: Boolean = selectedPosition == position
            val binding: ViewLoyaltyRedClubPlanBinding = holder.binding
            // Any exception while binding is swallowed, so a failing row stays partly bound and
            // the list keeps showing.
            try {
                binding.apply {
                    tierItem?.let { item ->
                        txtBuy.text = item.tierName
                        // A null adapter title shows as empty text.
                        txtRedClubPlanTitle.text = title ?: ""
                        if (!TextUtils.isEmpty(item.tierColor)) {
                            // Color.parseColor throws on an unparseable tierColor; this catch skips
                            // only the text color, so the remaining binding steps for this row still run.
                            try {
                                txtBuy.setTextColor(Color.parseColor(item.tierColor))
                            } catch (ignored: Exception) {
                            }
                        }
                        // The title row shows only for tiers whose isPurchaseAllowed is set.
                        if (item.isPurchaseAllowed){
                            txtRedClubPlanTitle.visibility = View.VISIBLE
                        } else {
                            txtRedClubPlanTitle.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(item.tierIcon)) {
                            GlideImageLoader.loadLoyaltyImage(
                                imgRedClubTier.context,
                                item.tierIcon, imgRedClubTier, false
                            )
                        }
                    }
                    try {
                        // The selected row gets the grey200 background, and every other row gets
                        // grey700.
                        if (isSelected)
                            view.background =
                                ContextCompat.getDrawable(view.context, R.drawable.rounded_rect_grey200_20)
                        else
                            view.background =
                                ContextCompat.getDrawable(view.context, R.drawable.rounded_rect_grey700_20)
                    } catch (ignored: Exception) {
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        // The click handler is set for any holder type and reports the position captured at bind
        // time.
        holder.itemView.setOnClickListener {
            headerSelectListener.onHeaderSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RedClubPlanViewHolder(
            ViewLoyaltyRedClubPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        // An absent list counts as zero rows.
        return items?.size ?: 0
    }

    fun setData(tiers: List<LoyaltyPage.RedClubTier>) {
        items?.clear()
        items?.addAll(tiers)
        // A full rebind is needed because the old selected index may now point at a different
        // tier.
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full rebind clears the highlight on the old row and sets it on the new one.
        notifyDataSetChanged()
    }

    /** Selects the member's own tier (matched by its key, case ignored); an unknown tier changes nothing. */
    fun updateTierStatus(tier: String) {
        // With tiers "silver" and "gold", an input of "GOLD" gives index 1. No match gives -1 and
        // leaves selection alone.
        val index = items?.indexOfFirst { it.tier.equals(tier, ignoreCase = true) } ?: -1
        if (index >= 0) setSelectedPosition(index)
    }
}
