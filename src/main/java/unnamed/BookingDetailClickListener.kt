/*
 * Opens the booking detail screen for a booking tapped in the in-app popup and then records a
 * "view booking" click through the owning adapter. The booking's master id and salt identify the
 * booking for the detail screen.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.ui.activity.BookingsDetailActivity

/**
 * Navigates to the relevant booking detail and tracks the property popup click.
 */
class BookingDetailClickListener(
    private val holder: InAppPopupAdapter.BookingViewHolder,
    private val owner: InAppPopupAdapter,
    private val model: CheckInModel.Booking,
    private val type: String,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val bookingId = model.mBookingIdMaster
        val salt = model.mSalt
        // The activity is the owning adapter's.
        val context = owner.context

        // The detail screen reads these extras by key. Only the id and salt change from booking to
        // booking; the "propertypopup" source and both true flags are the same on every tap.
        val intent = Intent(context, BookingsDetailActivity::class.java)
        intent.putExtra("booking_id", bookingId)
        intent.putExtra("EXTRA_BOOKING_DETAIL_SOURCE", "propertypopup")
        intent.putExtra("salt_id", salt)
        intent.putExtra("todays_checkin", true)
        intent.putExtra("extra_is_koolkost", true)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)

        // Tracking runs after the activity is started, and the popup type passes through
        // unchanged.
        InAppPopupAdapter.trackPropertyPopupClick(owner, model, type, "view booking")
    }
}
