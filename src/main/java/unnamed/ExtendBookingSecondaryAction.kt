package unnamed

import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.CheckInModel

/**
 * The extend-booking card's second button (PopupObserver kind 0): opens the extend-booking
 * in-app dialog for the booking, as the fragment's own extend nudge does.
 */
class ExtendBookingSecondaryAction(
    private val fragment: LSUpcomingBookingFragment,
    private val booking: CheckInModel.Booking
) : () -> Unit {
    override fun invoke() {
        fragment.launchInAppDialog("EXTRA_EXTEND_BOOKING_DATA", booking)
    }
}
