/*
 * Collects hotel page details from the shared view model into an event map. It passes the map and
 * the property code to LogTagProvider.logPriceBreakupView under the event name
 * Hotelpage_aboutdetails_clicked. Missing dates become empty strings, while the hotel name and
 * search ID go through AnalyticsUtils3.valueOrNullString.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BookingSessionModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotelAboutTracker extends Lambda implements Function0 {
    public final HdSharedViewModel sharedViewModel;

    public HotelAboutTracker(HdSharedViewModel hdSharedViewModel) {
        super(0);
        this.sharedViewModel = hdSharedViewModel;
    }

    @Override
    public final Object invoke() {
        HashMap hashMap = new HashMap();
        HdSharedViewModel hdSharedViewModel = this.sharedViewModel;
        hashMap.put("Hotel name", AnalyticsUtils3.valueOrNullString(hdSharedViewModel.hotelNameText.getValue()));
        BookingSessionModel bookingSessionModel = hdSharedViewModel.bookingSession;
        // Each date getter is called twice, once for the null check and once for the stored value.
        hashMap.put("Check in date", bookingSessionModel.getCheckInDateForEvent() != null ? bookingSessionModel.getCheckInDateForEvent() : "");
        hashMap.put("Check out date", bookingSessionModel.getCheckOutDateForEvent() != null ? bookingSessionModel.getCheckOutDateForEvent() : "");
        // getAppConfig may return null; the search ID and property code then become null instead
        // of failing.
        AppPreferences appPreferences = hdSharedViewModel.getAppConfig();
        hashMap.put("Search ID", AnalyticsUtils3.valueOrNullString(appPreferences != null ? appPreferences.getSearchId() : null));
        LogTagProvider.logPriceBreakupView(appPreferences != null ? appPreferences.getPropertyCode() : null, hashMap, "hotel code", "Hotelpage_aboutdetails_clicked", hashMap);
        return Unit.INSTANCE;
    }
}
