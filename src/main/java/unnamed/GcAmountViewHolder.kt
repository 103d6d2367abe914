package unnamed

import androidx.recyclerview.widget.RecyclerView

class GcAmountViewHolder constructor(val gcAmountBinding : ConstraintBinding) : RecyclerView.ViewHolder(gcAmountBinding.root) {
    /**
     * A null amount is formatted as zero, so the title always shows the symbol and a number.
     */
    fun bind(currencySymbol: String, amount: Long?){
        gcAmountBinding.title.text = """${currencySymbol} ${
            AppUtils.formatLongCurrency(gcAmountBinding.title.context,
                amount ?: 0
            )}"""
    }
}
