package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of row_total_refund.xml as RefundAdapter binds them: the total amount and its title. */
class RowTotalRefundBinding(
    private val rootView: ConstraintLayout,
    val totalRefundAmountTv: TextView,
    val totalRefundTv: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
