/*
 * Shows gift card amounts as selectable rows in a RecyclerView. Each row is bound from the model
 * at its position and highlighted when that model's isSelected is true. A tap reports the model's
 * currency and amount to the contract's onAmountSelected. The adapter never changes isSelected
 * itself, so a new highlight needs updated models and a rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GiftCardAmountModel

class GiftCardAmountAdapter(val iSelectGiftCardAmount: GiftCardDetailsViewContract)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain var with no setter logic, so assigning it does not refresh the list; the caller must
     * call a notify method.
     */
    var amounts: List<GiftCardAmountModel>? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is GcAmountViewHolder) {
            try {
                amounts?.apply {
                    // An index past the list's end, as after replacing amounts without notifying,
                    // throws into the catch below and leaves the row as it was.
                    val profile = this[position]
                    // this is how we assign values to our view
                    holder.bind(profile.currencySymbol ?: "", profile.amount ?: 0)

                    // Stores the bound model on the row view itself.
                    holder.itemView.tag = profile
                    // isSelected is nullable, and null counts as not selected.
                    if (profile.isSelected == true) {
                        holder.itemView.findViewById<TextView>(R.id.txt_card_amount).apply {
                            background = ResourcesCompat.getDrawable(
                                holder.itemView.context.resources,
                                R.drawable.rounded_rect_20_pt_light_red_bg,
                                null
                            )
                        }

                    } else {
                        holder.itemView.findViewById<TextView>(R.id.txt_card_amount).apply {
                            background = ResourcesCompat.getDrawable(
                                holder.itemView.context.resources,
                                R.drawable.rounded_rect_20_pt_white_bg_grey_200,
                                null
                            )
                        }
                    }


                    // The listener is set again on every bind, so a recycled row reports the model
                    // it now shows.
                    holder.itemView.setOnClickListener {
                        iSelectGiftCardAmount.onAmountSelected(profile.currency, profile.amount)
                    }
                }
            } catch (e: Exception) {
                // binding failures are ignored
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view is inflated with no parent, so the layout root's own layout params are not
        // applied.
        return GcAmountViewHolder(
            LayoutGcAmountViewHolderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_gc_amount_view_holder,
                    null,
                    false
                )
            )
        )
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = amounts?.size ?: 0
}
