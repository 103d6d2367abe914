/*
 * Handles the price dialog's toggle by logging one of two analytics events built from the
 * activity's booking fields. It then sends the request body captured when the dialog was created
 * to BookingDatesUpdater and observes the result with BookingResponseObserver, tied to the
 * activity's lifecycle.
 */
package com.belmelio.app.ui.activity.help

import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import unnamed.AnalyticsUtils3
import unnamed.AppUtilities
import unnamed.BookingDatesUpdater
import unnamed.BookingResponseObserver

class ModifyBookingPriceListener(private val activity: ModifyBookingInfoActivity, private val query: HashMap<String, String>) : ModifyBookingPriceDialog.PriceToggleListener {

    override fun onPriceToggle(isPah: Boolean) {
        with(activity) {
            val property = HashMap<String, String>()
            property["Hotel name"] = hotelName
            property["Check out date"] = checkOutDate
            property["Check in date"] = checkInDate
            property["Booking ID"] = bookingId

            // isPah only picks the event name; the request sent below is the same in both cases.
            if (isPah) {
                AnalyticsUtils3.trackCleverTapEvent("bookingmodification_pah_clicked", property)
            } else {
                AnalyticsUtils3.trackCleverTapEvent("bookingmodification_chargesconfimed_clicked", property)
            }

            val liveData = AppUtilities.launchWithResult(BookingDatesUpdater(query))
            liveData.observe(activity, BookingResponseObserver(this, query, 0))

        }
    }


}
