/*
 * Binds each DiscountDetail in items to a row showing its DbHelper label and its value, prefixed
 * by a dash string and a currency symbol. Callers fill items and may set currencySymbol,
 * amountPattern and promoCode, which are read each time a row is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.DiscountDetail

class DiscountAdapter : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {
    val items = ArrayList<DiscountDetail>()
    var currencySymbol: String? = null
    var amountPattern: String? = null
    var promoCode: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_booking_discount_row, parent, false)
        return DiscountViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val item = items[position]
        val itemView = holder.itemView

        // The code is shown only when the key equals promo_discount and promoCode is non-empty, so
        // an empty promoCode shows the plain label.
        val showPromoCode = item.key.equals("promo_discount") && !promoCode.isNullOrEmpty()

        itemView.findViewById<TextView>(R.id.discountTitleTV).text = if (showPromoCode) {
            "${DbHelper.getInstance(itemView.context).getLabel(item.key)} (${promoCode})"
        } else {
            DbHelper.getInstance(itemView.context).getLabel(item.key)
        }

        // A null currencySymbol falls back to preferences: the stored symbol when logged in,
        // otherwise currencyUpper.
        val currencySymbol = currencySymbol
            ?: if (AppPreferences.getInstance(itemView.context).isLoggedIn) AppPreferences.getInstance(itemView.context).getCurrencySymbol()
            else AppPreferences.getInstance(itemView.context).currencyUpper


        // Any exception from formatCurrency, or a null pattern, falls back to the value's
        // toString.
        val amount = amountPattern?.let {
            try {
                AppUtils.formatCurrency(item.value.toDouble(), it)
            } catch (e: Exception) {
                item.value.toString()
            }
        } ?: item.value.toString()

        // For example, symbol "$" and amount "5.00" give the dash string followed by "$ 5.00".
        itemView.findViewById<TextView>(R.id.discountAmountTV).text = "${itemView.context.getString(R.string.dash)}${currencySymbol} ${amount}"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
