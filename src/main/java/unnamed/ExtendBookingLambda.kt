/*
 * Handles the extend-booking tap on the upcoming-booking screen. It wraps the booking in a
 * BookingModel and sends an analytics event about it. While the fragment still has an activity, it
 * sends a calendar event and opens a date-picker bottom sheet. The sheet gets flags, dates, site
 * id and the model through a Bundle.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.BookingModel
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog

internal class ExtendBookingLambda(
    private val fragment: LSUpcomingBookingFragment,
    private val booking: CheckInModel.Booking?
) : Function0<Unit> {
    override fun invoke() {
        // The booking must be non-null here, or this throws before any event is sent.
        val bookingModel = BookingModel(booking!!)
        // A failure while building or sending this event is logged only when crash reporting is
        // on, and it does not stop the picker from opening.
        try {
            val propertyMap = HashMap<String, Any>()
            propertyMap["Purpose"] = "Extend Booking"
            propertyMap["Check in date"] = bookingModel.checkInDate
            propertyMap["Check out date"] = bookingModel.checkOutDate
            propertyMap["Category"] = "KOOLKOST"
            propertyMap["rooms"] = bookingModel.rooms
            AnalyticsUtils3.trackCleverTapEvent("Homepage_Extend_Booking_Clicked", propertyMap)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(fragment.context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
            }
        }

        // With no activity, nothing after the first event runs.
        if (fragment.activity != null) {
            val propertyMap = HashMap<String, Any>()
            propertyMap["source"] = "homepage_extendbooking_widget"
            propertyMap["Category"] = "KOOLKOST"
            propertyMap["Check in date"] =
                AnalyticsUtils3.valueOrNullString(LongStaySession.get().longStayCheckIn)
            propertyMap["Check out date"] =
                AnalyticsUtils3.valueOrNullString(LongStaySession.get().longStayCheckout)
            propertyMap["Search ID"] = AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(fragment.context).getSearchId())
            propertyMap["hotel code"] = AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(fragment.context).propertyCode)
            AnalyticsUtils3.trackCleverTapEvent("calender_clicked", propertyMap)

            val bundle = Bundle()
            bundle.putBoolean("Long Stay", true)
            bundle.putBoolean("Extend Booking", true)
            // The extension starts where the stay ends, so the current check-out date goes under
            // the check-in key and the original check-in date goes under its own key.
            bundle.putString("extra_checkin_date", bookingModel.checkOutDate)
            bundle.putString("extra_booking_checkin_date", bookingModel.checkInDate)
            bundle.putInt("site_id", bookingModel.property.mSiteId)
            bundle.putString("key-source", "homepage_extendbooking_widget")
            bundle.putSerializable("booking model", bookingModel)
            val datePickerBottomSheetDialog = DatePickerBottomSheetDialog()
            datePickerBottomSheetDialog.arguments = bundle
            datePickerBottomSheetDialog.show(fragment.childFragmentManager, "DatePickerBottomSheetDialog")
        }
    }
}
