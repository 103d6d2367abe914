/*
 * RecyclerView holder that keeps a purchase history item binding and its root view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class GcPurchaseViewHolder(val gcPurchaseVhBinding: GcPurchaseHistoryItemBinding) :
    RecyclerView.ViewHolder(gcPurchaseVhBinding.root)
