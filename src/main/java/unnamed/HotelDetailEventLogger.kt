/*
 * Sends one AppsFlyer content-view event for the hotel detail screen, filled from the shared view
 * model's booking session and hotel name plus the hotel detail model, with null strings sent as
 * empty ones. Any exception stops the event and is reported only when appConfig says the user is
 * logged in.
 */
package unnamed

import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel
import java.util.HashMap

class HotelDetailEventLogger(@JvmField val hdViewModel: HdSharedViewModel, @JvmField val hotelDetail: HotelDetailModel): () -> Unit {
    override fun invoke() {
        try {
            val af = HashMap<String, Any>()
            af["af_content_type"] = "Hotel Detail Screen"
            val bookingSession = hdViewModel.bookingSession
            af["country"] = bookingSession.mDomainName ?: ""
            af["city"] = bookingSession.mCitySlug ?: ""
            af["Area Name"] = bookingSession.mAreaName ?: ""
            af["Property Name"] = hdViewModel.hotelNameText.value ?: ""
            af["Check in date"] = bookingSession.checkInDate ?: ""
            af["Check out date"] = bookingSession.checkOutDate ?: ""
            // Location is added only when both coordinates are non-empty, joined as
            // latitude,longitude, e.g. 12.97 and 77.59 give "12.97,77.59".
            if (!TextUtils.isEmpty(hotelDetail.latitude) && !TextUtils.isEmpty(hotelDetail.longitude)) {
                af["Hotel Location"] = hotelDetail.latitude + "," + hotelDetail.longitude
            }
            af["Number of Rooms"] = bookingSession.mNumOfRooms
            // The night count is whatever DateUtils.daysBetween returns with the check-out time
            // first and the check-in time second.
            af["Number of Nights"] = DateUtils.daysBetween(bookingSession.mCheckOutTime, bookingSession.mCheckInTime)
            af["Property Type"] = hotelDetail.belmelioType ?: ""
            val me = hdViewModel.appConfig?.loginUser
            // user_id is sent only when the login user's user field is non-null; its id falls back
            // to an empty string.
            if (me?.user != null) af["user_id"] = me.id ?: ""
            val preferences = AppPreferences.getInstance(BelmeLioApp.appContext)
            af["Session ID"] = AnalyticsUtils3.valueOrNullString(preferences.getSessionId())
            AppsFlyerLib.getInstance().logEvent(
                BelmeLioApp.appContext,
                "af_content_view", af
            )
        } catch (ex: Exception) {
            if (hdViewModel.appConfig?.isLoggedIn == true) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(hdViewModel), "exception", ex)
            }
        }
    }
}
