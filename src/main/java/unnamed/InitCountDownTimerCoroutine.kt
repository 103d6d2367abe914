/*
 * Records a booking's payment expiry time on the matching saved incomplete booking in preferences,
 * with separate storage for long-stay and regular flows. It runs synchronously on the caller's
 * thread and changes nothing when no stored booking has the same salt.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelAvailabilityModel

    class InitCountDownTimerCoroutine(private val viewModel: PpSharedVm, private val booking: HotelAvailabilityModel.Booking) {

        fun execute() {

            val isLongStay = viewModel.booking.isLongStayFlow
            // Long-stay bookings are kept as a list, and only its first entry is checked, while
            // regular ones are a single stored booking.
            if (isLongStay) {

                if (viewModel.prefs.getKoolkostIncompleteBookings() != null && viewModel.prefs.getKoolkostIncompleteBookings()!!.size > 0) {
                    val incompleteBookingModel = viewModel.prefs.getKoolkostIncompleteBookings()!![0]
                    // The salt match ties the stored entry to this booking, so other bookings keep
                    // their fields.
                    if (incompleteBookingModel != null && incompleteBookingModel.salt == booking.mSalt) {
                        // Both fields are changed on the loaded copy, which is written back in the
                        // next call.
                        incompleteBookingModel.comingFrom = 2
                        incompleteBookingModel.paymentExpTime = booking.payment_expire_at
                        viewModel.prefs.saveKoolkostIncompleteBooking(incompleteBookingModel)
                    }
                }


            } else {

                // A null stored booking or a salt mismatch leaves preferences untouched.
                val latestBooking = viewModel.prefs.incompleteBooking
                if (latestBooking != null && latestBooking.salt == booking.mSalt) {
                    latestBooking.comingFrom = 2
                    latestBooking.paymentExpTime = booking.payment_expire_at
                    viewModel.prefs.saveIncompleteBooking(latestBooking)

                }

            }

        }

    }
