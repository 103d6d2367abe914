package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.TraceRefundResponse

/**
 * A refund list's row pieces that ClickDispatcher3 (kind 10) and ExtendClickListener (kind 8) read:
 * the row holders with the refund they show, and the two listeners a row tap is handed to. Nothing
 * builds these rows; only the members those cases call stand here.
 */
class RefundAdapter2 {
    interface RefundadapterListener {
        fun onRefundItemSelected(item: TraceRefundResponse.Refund?)
    }

    interface RefundItemListener {
        fun onRefundItemClicked(refundItem: TraceRefundResponse.Refund?)
    }

    class ItemHolder(itemView: View, val item: TraceRefundResponse.Refund?) : RecyclerView.ViewHolder(itemView)

    class RefundViewHolder(itemView: View, val refundItem: TraceRefundResponse.Refund?) : RecyclerView.ViewHolder(itemView)
}
