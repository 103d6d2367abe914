/*
 * Copies the hotel address to the clipboard through the hotel detail activity on long press.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelAddressLongClickListener(
    private val activity: HdActivity,
    private val hotelAddress: String
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.copyToClipboard(hotelAddress)
        // Returns false, so the long press is not consumed.
        return false
    }

}
