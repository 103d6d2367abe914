/*
 * RecyclerView holder wrapping a FAQ binding's root view; TYPE_FAQ gives its view type as 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class FaqViewHolder(val faqBinding: PurchaseGcFaqVhBinding) : RecyclerView.ViewHolder(faqBinding.root) {
        companion object {
            @JvmField
            val TYPE_FAQ = 0
        }
    }
