/*
 * Shows a list of add-ons as discount rows in a RecyclerView, each with a localized name and an
 * amount prefixed by a currency. Callers fill the public items list and may set currencyCode; both
 * are read only at bind time, so changes appear only after a notify call. Rows inflate
 * layout_booking_discount_row, and the holder keeps no view references, so each bind looks its
 * TextViews up again.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn

class DiscountAdapter2 : RecyclerView.Adapter<DiscountAdapter2.DiscountViewHolder>() {


    val items: ArrayList<AddOn> = ArrayList()

    /**
     * When null, each bind takes the prefix from preferences: the currency symbol if the user is
     * logged in, else currencyUpper.
     */
    var currencyCode: String? = null

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val addOn = this.items[position]
        val itemView = holder.itemView
        run {
            itemView.findViewById<TextView>(ViewIds.discountTitleTV).text =
                DbHelper.getInstance(itemView.context).getLabel(addOn.name)
            var cc: String? = currencyCode
            if (cc == null) {
                cc = if (AppPreferences.getInstance(itemView.context).isLoggedIn) {
                    AppPreferences.getInstance(itemView.context).getCurrencySymbol()
                } else {
                    AppPreferences.getInstance(itemView.context).currencyUpper
                }
            }
            // Get the price amount
            val price = addOn.price
            // Format the price amount
            val formattedPrice = try {
                AppUtils.formatCurrencyForUser(itemView.context, price)
            } catch (e: Exception) {
                price.toString()
            }
            // Set the price TextView color and text
            itemView.findViewById<TextView>(ViewIds.discountAmountTV).setTextColor(
                ContextCompat.getColor(itemView.context, R.color.textColorPrimary1)
            )
            // The code and the amount are joined by one space, e.g. "EUR 10.00".
            itemView.findViewById<TextView>(ViewIds.discountAmountTV).text =
                "$cc $formattedPrice"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_booking_discount_row, parent, false)
        return DiscountViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    inner class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
