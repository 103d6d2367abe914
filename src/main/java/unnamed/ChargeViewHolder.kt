package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A charge row of RefundAdapter, with the currency its amount is formatted in. */
class ChargeViewHolder(val binding: RowRefundItemBinding, val currencyCode: String?, val currencySymbol: String?) :
    RecyclerView.ViewHolder(binding.root)
