package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails

/**
 * Click handlers by kind, as the other ClickDispatcher classes. Kind 10: the cross of
 * LongStayRoomDetails' refundable footer closes that footer and its divider (v2). Written from its
 * caller (it was missing).
 */
class ClickDispatcher11(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> {
                val activity = target as LongStayRoomDetails
                activity.findViewById<View>(R.id.footerRefundable).visibility = View.GONE
                activity.findViewById<View>(R.id.v2).visibility = View.GONE
            }
        }
    }
}
