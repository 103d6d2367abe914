/*
 * Sends a "calender_selected" analytics event from the hotel page with the booking session's
 * check-in and check-out dates and the app config's search ID and property code. Because it is a
 * () -> Unit, it can fill any no-argument callback slot.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class CalendarSelectedTracker(private val hdSharedViewModel: HdSharedViewModel) : () -> Unit {

    override fun invoke() {
        try {
            val analyticsData = HashMap<String, String>()
            analyticsData["Check in date"] = AnalyticsUtils3.valueOrNullString(hdSharedViewModel.bookingSession.checkInDateForEvent)
            analyticsData["Check out date"] = AnalyticsUtils3.valueOrNullString(hdSharedViewModel.bookingSession.checkOutDateForEvent)
            analyticsData["source"] = "hotelpage"
            val appConfig = hdSharedViewModel.appConfig
            // appConfig may be null, and the safe calls then hand null to valueOrNullString for
            // both this key and the hotel code.
            analyticsData["Search ID"] = AnalyticsUtils3.valueOrNullString(appConfig?.getSearchId())
            analyticsData["hotel code"] = AnalyticsUtils3.valueOrNullString(appConfig?.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent("calender_selected", analyticsData)
        } catch (e: Exception) {
            // Exceptions from building or sending the event never reach the caller; they are
            // logged only when crash reporting is enabled.
            if (hdSharedViewModel?.appConfig?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(hdSharedViewModel), e?.message, e)
            }
        }
    }
}
