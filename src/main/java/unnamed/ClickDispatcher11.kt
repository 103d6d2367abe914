package unnamed

import android.view.View
import com.belmelio.app.R
import android.content.Intent
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.RefundModeActivity

/**
 * Click handlers by kind, as the other ClickDispatcher classes. Kind 10: the cross of
 * LongStayRoomDetails' refundable footer closes that footer and its divider (v2). Kind 17:
 * RefundModeActivity's add-bank button opens the bank account form, as the refund status screen's
 * does (ClickDispatcher12 kind 9; its result 555 closes the refund mode). Kind 13: a photo of the
 * long-stay detail's pager opens the gallery (the adapter's PhotoGalleryClickListener). Written from
 * its callers (it was missing).
 */
class ClickDispatcher11(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> {
                val activity = target as LongStayRoomDetails
                activity.findViewById<View>(R.id.footerRefundable).visibility = View.GONE
                activity.findViewById<View>(R.id.v2).visibility = View.GONE
            }
            17 -> {
                val activity = target as RefundModeActivity
                val intent = Intent(activity, BookingRefundDetailActivity::class.java)
                intent.putExtra("booking_salt", activity.bookingSalt)
                intent.putExtra("extra_country", activity.intent.getStringExtra("extra_country"))
                activity.startActivityForResult(intent, 555)
            }
            13 -> (target as HotelImagePagerAdapter).playClickListener?.onPlayClick()
        }
    }
}
