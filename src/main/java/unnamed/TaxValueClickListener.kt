package unnamed

import android.view.View
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity

/**
 * The KoolKost summary's total payable values (txt_total_payable_value, txt_total_payable_value1):
 * a tap is the screen's own click on that view, which opens the price breakup.
 */
class TaxValueClickListener(private val activity: KoolKostReviewBookingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onClick(v)
    }
}

/** The same forwarding click for the total payable value. */
typealias TotalPayableClickListener = TaxValueClickListener
