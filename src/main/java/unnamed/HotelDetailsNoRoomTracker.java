/*
 * Collects details of the hotel in the shared view model into an analytics property map and sends
 * it as the "Hotel Details Visited - No Room" event. Missing strings become empty strings or go
 * through valueOrNullString, and optional properties are left out. Any exception while the map is
 * built or sent is caught, so invoke returns Unit either way.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.RoomPriceModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotelDetailsNoRoomTracker extends Lambda implements Function0 {

    public final HdSharedViewModel viewModel;
    public HotelDetailsNoRoomTracker(HdSharedViewModel hdSharedViewModel) {
        super(0);
        this.viewModel = hdSharedViewModel;
    }

    @Override
    public final Object invoke() {
        HdSharedViewModel hdSharedViewModel = this.viewModel;
        try {
            HashMap hashMap = new HashMap<>();
            LiveData liveData = hdSharedViewModel.hotelNameText;
            BookingSessionModel bookingSessionModel = hdSharedViewModel.bookingSession;
            hashMap.put("Hotel name", AnalyticsUtils3.valueOrNullString((String) liveData.getValue()));
            String checkInDate = "";
            // A null date is sent as an empty string rather than left out, so the key is always
            // present.
            if (bookingSessionModel.getCheckInDateForEvent() != null) {
                checkInDate = bookingSessionModel.getCheckInDateForEvent();
            }
            hashMap.put("Check in date", checkInDate);
            String checkOutDate = "";
            if (bookingSessionModel.getCheckOutDateForEvent() != null) {
                checkOutDate = bookingSessionModel.getCheckOutDateForEvent();
            }
            hashMap.put("Check out date", checkOutDate);
            // Rank is sent only for visits from the list page, and only when it is not -1.
            if (hdSharedViewModel.isFromListPage) {
                int hotelRank = hdSharedViewModel.hotelRank;
                if (hotelRank != -1) {
                    hashMap.put("rank", Integer.valueOf(hotelRank));
                }
            }
            int advanceDays = DateUtils.daysBetween(System.currentTimeMillis(), bookingSessionModel.mCheckInTime);
            // A negative day count is clamped, so e.g. a result of -2 is sent as 0.
            if (advanceDays < 0) {
                advanceDays = 0;
            }
            hashMap.put("Advanced Days", Integer.valueOf(advanceDays));
            String locationSelected = bookingSessionModel.locationSelected;
            if (locationSelected == null) {
                locationSelected = "";
            }
            hashMap.put("Location Selected", locationSelected);
            RoomPriceModel.RoomType roomType = hdSharedViewModel.selectedRoomType;
            if (roomType != null) {
                hashMap.put("PAH available", Boolean.valueOf(roomType.mIsPayLaterAvailable));
            }
            AppPreferences appPreferences = hdSharedViewModel.getAppConfig();
            // Sent as false when there is no app config; the same config also supplies the hotel
            // code below.
            hashMap.put("Login status", Boolean.valueOf(appPreferences != null && appPreferences.isLoggedIn()));
            LiveData liveData2 = hdSharedViewModel.ratingValue;
            // Rating is added only when its value is non-null and non-empty, which is what
            // TextUtils.isEmpty rules out.
            if (!TextUtils.isEmpty((CharSequence) liveData2.getValue())) {
                hashMap.put("Rating", (String) liveData2.getValue() != null ? (String) liveData2.getValue() : "-1");
            }
            // The search engine property is gated on the same rating check, not on the search
            // type.
            if (!TextUtils.isEmpty((CharSequence) liveData2.getValue())) {
                int searchType = bookingSessionModel.mSearchType;
                // Search types 3 and 4 each have their own label; any other value, e.g. 0, gets
                // the third label.
                hashMap.put("Search Engine", searchType != 3 ? searchType != 4 ? "BelmeLio" : "RedPlaces" : "GoogleAPI");
            }
            String hotelUrl = hdSharedViewModel.hotelUrl;
            if (hotelUrl == null) {
                hotelUrl = "";
            }
            hashMap.put("hotel_url", hotelUrl);
            hashMap.put("hotel code", AnalyticsUtils3.valueOrNullString(appPreferences != null ? appPreferences.getPropertyCode() : null));
            AnalyticsUtils3.trackCleverTapEvent("Hotel Details Visited - No Room", hashMap);
        } catch (Exception e) {
            AppPreferences appPreferences2 = hdSharedViewModel.getAppConfig();
            if (appPreferences2 != null && appPreferences2.isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(hdSharedViewModel), e.getMessage(), e);
            }
        }
        return Unit.INSTANCE;
    }
}
