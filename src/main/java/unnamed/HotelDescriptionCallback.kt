/*
 * Shows a hotel description, given as HTML, in the hotel list footer and makes the footer text and
 * its divider visible; a null description leaves both untouched.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.view.View
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelDescriptionCallback(@JvmField val hotelListActivity: HotelListActivity) :
    (String?) -> Unit {

    override fun invoke(hotelDescription: String?) {
        if (hotelDescription != null) {
            // API 24 and later go through AndroidCompatUtils, while older versions call
            // Html.fromHtml directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                hotelListActivity.hotelListBinding.footerText.text =
                    AndroidCompatUtils.fromHtml(hotelDescription)
            } else {
                hotelListActivity.hotelListBinding.footerText.text =
                    Html.fromHtml(hotelDescription)
            }
            hotelListActivity.hotelListBinding.footerText.visibility = View.VISIBLE
            hotelListActivity.hotelListBinding.divider.visibility = View.VISIBLE
        }
    }
}
