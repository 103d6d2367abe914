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

/**
 * Sends the no-room hotel details event. Any exception is caught, so the caller never sees a
 * failure.
 */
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
            // A null booking session throws here, so the catch block runs and no event is sent.
            BookingSessionModel bookingSessionModel = hdSharedViewModel.bookingSession;
            hashMap.put("Hotel name", AnalyticsUtils3.valueOrNullString((String) liveData.getValue()));
            // A missing check-in or check-out date is sent as an empty string rather than left
            // out.
            String str = "";
            if (bookingSessionModel.getCheckInDateForEvent() != null) {
                str = bookingSessionModel.getCheckInDateForEvent();
            }
            hashMap.put("Check in date", str);
            String str1 = "";
            if (bookingSessionModel.getCheckOutDateForEvent() != null) {
                str1 = bookingSessionModel.getCheckOutDateForEvent();
            }
            hashMap.put("Check out date", str1);
            // Rank is added only for visits from the list page and only when it is not -1.
            if (hdSharedViewModel.isFromListPage) {
                int i = hdSharedViewModel.hotelRank;
                if (i != -1) {
                    hashMap.put("rank", Integer.valueOf(i));
                }
            }
            // A negative day count is clamped to 0, so -2 becomes 0.
            int isTrackingSent = DateUtils.daysBetween(System.currentTimeMillis(), bookingSessionModel.mCheckInTime);
            if (isTrackingSent < 0) {
                isTrackingSent = 0;
            }
            hashMap.put("Advanced Days", Integer.valueOf(isTrackingSent));
            String str2 = bookingSessionModel.locationSelected;
            if (str2 == null) {
                str2 = "";
            }
            hashMap.put("Location Selected", str2);
            RoomPriceModel.RoomType roomType = hdSharedViewModel.selectedRoomType;
            if (roomType != null) {
                hashMap.put("PAH available", Boolean.valueOf(roomType.mIsPayLaterAvailable));
            }
            AppPreferences appPreferences = hdSharedViewModel.getAppConfig();
            // Missing preferences count as logged out.
            hashMap.put("Login status", Boolean.valueOf(appPreferences != null && appPreferences.isLoggedIn()));
            LiveData liveData2 = hdSharedViewModel.ratingValue;
            // Rating is added only when it is non-empty.
            if (!TextUtils.isEmpty((CharSequence) liveData2.getValue())) {
                hashMap.put("Rating", (String) liveData2.getValue() != null ? (String) liveData2.getValue() : "-1");
            }
            // Search Engine is also gated on a non-empty rating. Search types 3 and 4 get their
            // own labels, and any other value gets the default label.
            if (!TextUtils.isEmpty((CharSequence) liveData2.getValue())) {
                int i2 = bookingSessionModel.mSearchType;
                hashMap.put("Search Engine", i2 != 3 ? i2 != 4 ? "BelmeLio" : "RedPlaces" : "GoogleAPI");
            }
            String str3 = hdSharedViewModel.hotelUrl;
            if (str3 == null) {
                str3 = "";
            }
            hashMap.put("hotel_url", str3);
            hashMap.put("hotel code", AnalyticsUtils3.valueOrNullString(appPreferences != null ? appPreferences.getPropertyCode() : null));
            AnalyticsUtils3.trackCleverTapEvent("Hotel Details Visited - No Room", hashMap);
        } catch (Exception e) {
            // The failure is logged only when preferences exist and logging is enabled. Otherwise
            // it is dropped.
            AppPreferences appPreferences2 = hdSharedViewModel.getAppConfig();
            if (appPreferences2 != null && appPreferences2.isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(hdSharedViewModel), e.getMessage(), e);
            }
        }
        return Unit.INSTANCE;
    }
}
