/*
 * Logs a "fb_mobile_content_view" app event for a hotel through InternalAppEventsLogger whenever
 * it is invoked as a no-argument function. The event carries the content id plus the check-in and
 * check-out dates, area, city slug and domain name from the view model's booking session, along
 * with fixed guest counts. An exception while building or logging the event is reported to
 * ErrorLogger2 only when the app config exists and has crashlytics enabled; otherwise it is
 * dropped.
 */
package unnamed

import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class ContentViewEventLogger(private val bookingModel: HdSharedViewModel, private val contentId: String?) : () -> Unit {
    override fun invoke() {
        try {
            val paramBundle = Bundle()
            paramBundle.putString("fb_content_type", "hotel")
            // A null contentId is sent as an empty string, and the same holds for the session's
            // area, city slug and domain name below.
            paramBundle.putString("fb_content_id", contentId.orEmpty())
            val bookingSessionModel = bookingModel.getBookingSession()
            paramBundle.putString("fb_checkin_date", DateUtils.formatDate(bookingSessionModel.mCheckInTime))
            paramBundle.putString("fb_checkout_date", DateUtils.formatDate(bookingSessionModel.mCheckOutTime))
            paramBundle.putString("fb_city", bookingSessionModel.mAreaName.orEmpty())
            // The city slug is sent as fb_region and the domain name as fb_country.
            paramBundle.putString("fb_region", bookingSessionModel.mCitySlug.orEmpty())
            paramBundle.putString("fb_country", bookingSessionModel.mDomainName.orEmpty())
            // The guest counts are constants: every event reports 2 adults and 0 children,
            // whatever the session holds.
            paramBundle.putInt("fb_num_adults", 2)
            paramBundle.putInt("fb_num_children", 0)

            // With no app context the logger is null, so the event is skipped without any error.
            val logger = BelmeLioApp.appContext?.let { InternalAppEventsLogger(it, null) }
            logger?.logEvent("fb_mobile_content_view", paramBundle)
        } catch (exp: Exception) {
            val abtest = bookingModel.appConfig
            if (abtest != null) {
                if (abtest.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtils2.resolveModelKey(bookingModel), exp.message, exp)
                }
            }
        }
    }
}
