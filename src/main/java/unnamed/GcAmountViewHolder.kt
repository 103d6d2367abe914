/*
 * Shows a currency symbol, a space and the formatted amount in the view holder's single text view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class GcAmountViewHolder constructor(val gcAmountBinding : LayoutGcAmountViewHolderBinding) : RecyclerView.ViewHolder(gcAmountBinding.root) {
    fun bind(currencySymbol: String, amount: Long?){
        // A null amount is formatted as 0, so the row always shows the symbol followed by a
        // number.
        gcAmountBinding.txtCardAmount.text = """${currencySymbol} ${
            AppUtils.formatLongCurrency(gcAmountBinding.txtCardAmount.context,
                amount ?: 0
            )}"""
    }
}
