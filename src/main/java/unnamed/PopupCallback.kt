package unnamed

import androidx.fragment.app.Fragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.help.UpcomingBooking

/**
 * The "retry booking" button of the payment-failed help popup (HelpQuestionFragment): the booking
 * could not be paid, so the guest is taken back to its hotel's page to book it again. The booking
 * is the fragment's "BookingDataIntent" argument; without it, or once the fragment has left its
 * activity, nothing opens.
 */
class PopupCallback(private val fragment: Fragment) : AlertDialogListener {
    override fun onActionClicked() {
        val booking = fragment.arguments?.getParcelable<UpcomingBooking>("BookingDataIntent") ?: return
        val activity = fragment.activity ?: return
        (activity.application as BelmeLioApp).openHotelDetail(activity, booking.hotel_name,
            booking.property?.site_slug, booking.property?.image_url, null, null, false)
    }
}
