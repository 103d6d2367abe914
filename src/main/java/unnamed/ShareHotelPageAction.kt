/*
 * Builds a shareable link to the current hotel page and hands it to TrackShareUrlAction through
 * doOnUI. It then sends a hotelpage_tap_share_clicked analytics event with the hotel name, search
 * id and hotel code. The link path holds a locale-region prefix, a segment chosen by priority,
 * hotelImageUrl and hotelSlug, and the booking session's stay details follow as query parameters.
 * The two steps sit in separate try blocks, so a JSONException while building the link does not
 * stop the event.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import org.json.JSONException
import unnamed.AnalyticsUtils3.trackCleverTapEvent
import unnamed.AppUtils2.resolveModelKey

internal class ShareHotelPageAction(private val mViewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        try {
            // A locale of en and a region of in give "en-in"; a null pref or dbHelper puts the
            // text null into the prefix.
            val c = "${mViewModel.pref?.locale}-${mViewModel.dbHelper?.getLocaleRegion(mViewModel.pref?.getDomainName())}"
            val bookingSession = mViewModel.bookingSession
            val url = when {
                // The second path segment comes from the first non-empty source: the session's
                // domain name, then the hotel detail's country, then the domain name in
                // preferences.
                !TextUtils.isEmpty(bookingSession.mDomainName) -> {
                    // The hotel's custom url (hotelImageUrl: its city path, ending in "/") and the
                    // slug are joined.
                    String.format(
                        "https://m.hotelstay.example/%s/hotel/%s/%s%s",
                        c,
                        bookingSession.mDomainName,
                        mViewModel.hotelImageUrl,
                        mViewModel.hotelSlug
                    )
                }
                mViewModel.hotelDetail.value != null && !TextUtils.isEmpty(mViewModel.hotelDetail.value?.country) -> {
                    String.format(
                        "https://m.hotelstay.example/%s/hotel/%s/%s%s",
                        c,
                        mViewModel.hotelDetail.value?.country,
                        mViewModel.hotelImageUrl,
                        mViewModel.hotelSlug
                    )
                }
                else -> {
                    String.format(
                        "https://m.hotelstay.example/%s/hotel/%s/%s%s",
                        c,
                        mViewModel.pref?.getDomainName(),
                        mViewModel.hotelImageUrl,
                        mViewModel.hotelSlug
                    )
                }
            }
            // Uri.Builder encodes each value; with 2 rooms and 3 guests the link ends in
            // rooms=2&guest_count=3&utm_source=share-button.
            val uriBuilder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter("check_in_date", bookingSession.checkInDate)
            uriBuilder.appendQueryParameter("check_out_date", bookingSession.checkOutDate)
            uriBuilder.appendQueryParameter("rooms", bookingSession.mNumOfRooms.toString())
            uriBuilder.appendQueryParameter("guest_count", bookingSession.mNumOfGuests.toString())
            uriBuilder.appendQueryParameter("utm_source", "share-button")
            val uri = uriBuilder.build().toString()
            Logger3.debug("chk", uri)
            mViewModel.doOnUI(TrackShareUrlAction(mViewModel, uri))
        } catch (e: JSONException) {
            // Errors are logged only when Crashlytics is enabled in preferences.
            if (mViewModel.pref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(resolveModelKey(mViewModel), e.message, e)
            }
        }

        try {
            val props = HashMap<String, String?>()
            props["Hotel name"] = AnalyticsUtils3.valueOrNullString(mViewModel.updateHotelName.value)
            props["Search ID"] = AnalyticsUtils3.valueOrNullString(mViewModel.pref?.getSearchId())
            props["hotel code"] = AnalyticsUtils3.valueOrNullString(mViewModel.pref?.propertyCode)
            trackCleverTapEvent("hotelpage_tap_share_clicked", props)
        } catch (e: JSONException) {
            if (mViewModel.pref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(resolveModelKey(mViewModel), e.message, e)
            }
        }
    }
}
