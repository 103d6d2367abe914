/*
 * A hotel detail screen click handler chosen by idx: 0 opens the hotel map, and any other value
 * goes back.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityClickListener3(val hdActivity: HdActivity, val idx: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (idx) {
            0 -> {
                hdActivity.openHotelMap()
            }
            else -> {
                hdActivity.onBackPressed()
            }
        }
    }
}
