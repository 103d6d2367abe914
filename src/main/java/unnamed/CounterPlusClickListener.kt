package unnamed

import android.view.View
import com.belmelio.app.R

/**
 * The plus button of a booking row's add-on counter (AddonViewHolder; the minus button is
 * ViewClickDispatcher2 case 22): one more unit while the count is below available_quantity, the
 * row's add-on total goes up by the price, and the -/+ buttons are recoloured.
 */
class CounterPlusClickListener(
    @JvmField val holder: AddonViewHolder,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val addOn = holder.addOn
        val prevCount = holder.counterTextView.text.toString().toInt()
        if (prevCount < addOn.available_quantity) {
            val currentCount = prevCount + 1
            holder.counterTextView.text = "$currentCount"
            addOn.foodQuantity = currentCount
            addOn.default_count = currentCount
            addOn.pre_selected = true
            holder.updateAddOnTotal(true, addOn.price, addOn.is_breakfast_type, false)
            if (addOn.is_breakfast_type && addOn.is_user_selected_count) {
                holder.amountTextView.text = holder.amountTextView.context.getString(
                    R.string.blank,
                    AppUtils.urlDecode(addOn.currency),
                    AppUtils.formatCurrencyForUser(holder.amountTextView.context, addOn.price * currentCount)
                )
                holder.setBreakupText(currentCount)
            }
        }
        holder.updateCounterButtons()
    }
}
