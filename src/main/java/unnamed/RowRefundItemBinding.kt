package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of row_refund_item.xml as RefundAdapter binds them: the charge amount (itemAmountTv,
 * named titleView by the adapter) and the charge title (itemtitleTv, subtitleView).
 */
class RowRefundItemBinding(
    private val rootView: ConstraintLayout,
    val titleView: TextView,
    val subtitleView: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
