package unnamed

import com.belmelio.app.model.help.UpcomingBooking

/**
 * Told when a help booking page changed its booking (HelpBookingFragment, after a check-in or a
 * confirmation): HelpActivity puts the new booking in its list and redraws the page.
 */
interface BookingUpdateListener {
    fun onBookingDataUpdated(bookingData: UpcomingBooking)
}
