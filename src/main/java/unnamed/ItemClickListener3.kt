package unnamed

import android.view.View
import android.widget.Toast
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.model.CheckInModel

/**
 * (Kind 0, an add-on menu tap, is in ItemClickListener3Unreached.) Every kind expects a
 * Booking, a popup listener, an InAppPopupAdapter and the popup type String.
 */
class ItemClickListener3(
    val host: Any,
    val payloadA: Any,
    val payloadB: Any,
    val payloadC: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val booking = host as CheckInModel.Booking
                val listener = payloadA as InAppPopupAdapter.InAppPopupListener
                val popupAdapter = payloadB as InAppPopupAdapter
                val ref = payloadC as String
                // The link callback runs before the click is tracked.
                listener.onLinkClicked(booking.mBookingIdMaster)
                InAppPopupAdapter.trackPropertyPopupClick(
                    popupAdapter, booking, ref, "confirm checkin"
                )
            }
        }
    }
}
