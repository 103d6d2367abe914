/*
 * Opens the date picker from the search query sheet after sending analytics. A tracked event
 * carries the source, the session's check-in and check-out dates, the search ID and the hotel
 * code, and a second simple event is always sent. If building the first event throws, the error is
 * logged only when crash reporting is enabled, and the picker still opens. The picker sheet is
 * shown only while the host dialog is added, not detached or removing, and its activity is neither
 * finishing nor destroyed.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView

/**
 * Open date picker
 */
class OpenDatePickerAction(private val dialog: SearchQueryBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        try {
            val dataMap = HashMap<String, Any>()
            dataMap["source"] = "listingpage"
            dataMap["Check in date"] =
                AnalyticsUtils3.valueOrNullString(dialog.bookingSession.checkInDate)
            dataMap["Check out date"] =
                AnalyticsUtils3.valueOrNullString(dialog.bookingSession.checkOutDate)
            dataMap["Search ID"] =
                AnalyticsUtils3.valueOrNullString(dialog.pref.getSearchId())
            dataMap["hotel code"] =
                AnalyticsUtils3.valueOrNullString(dialog.pref.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent("calender_clicked", dataMap)
        } catch (e: Exception) {
            if (dialog.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    dialog.simpleName,
                    e.message,
                    e
                )
            }
        }
        AnalyticsUtils3.trackSimpleEvent("listingpage_calender_clicked")

        val datesList: ArrayList<String> = CalendarPickerView.selectedDates
        // These checks keep the picker from being shown through a host that can no longer display
        // fragments.
        if (dialog.activity != null && !dialog.requireActivity().isDestroyed && !dialog.requireActivity().isFinishing &&
            dialog.activity != null && dialog.isAdded && !dialog.isDetached && !dialog.isRemoving
        ) {
            val calendarDialog = DatePickerBottomSheetDialog()
            val bundle = Bundle()
            // The flags mark this as a normal stay opened from the search query flow.
            bundle.putBoolean("Long Stay", false)
            bundle.putBoolean(
                "extra_from_search_query",
                true
            )
            calendarDialog.arguments = bundle
            calendarDialog.show(
                dialog.fm,
                "DatePickerBottomSheetDialog"
            )
        }
    }
}
