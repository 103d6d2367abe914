/*
 * Sends a calender_clicked analytics event for the hotel page date picker, built from the view
 * model's hotel name, booking dates and app config, then asks the UI to run RefreshModelAction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDateClickAnalytics extends Lambda implements Function0 {
    public final HdSharedViewModel this$0;

    public SearchDateClickAnalytics(HdSharedViewModel viewModel) {
        super(0);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        HdSharedViewModel viewModel = this.this$0;
        // Any failure while building or tracking the event is caught and logged only when crash
        // reporting is enabled in the config, and it never stops the refresh below.
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("source", "hotelpage");
            LiveData hotelNameText = viewModel.hotelNameText;
            BookingSessionModel bookingSessionModel = viewModel.bookingSession;
            hashMap.put("Hotel name", AnalyticsUtils3.valueOrNullString((String) hotelNameText.getValue()));
            // Missing check-in and check-out dates become empty strings, while the other values
            // pass through valueOrNullString.
            hashMap.put("Check in date", bookingSessionModel.getCheckInDateForEvent() != null ? bookingSessionModel.getCheckInDateForEvent() : "");
            hashMap.put("Check out date", bookingSessionModel.getCheckOutDateForEvent() != null ? bookingSessionModel.getCheckOutDateForEvent() : "");
            AppPreferences appPreferences = viewModel.getAppConfig();
            // A null config passes null for both Search ID and hotel code.
            hashMap.put("Search ID", AnalyticsUtils3.valueOrNullString(appPreferences != null ? appPreferences.getSearchId() : null));
            hashMap.put("hotel code", AnalyticsUtils3.valueOrNullString(appPreferences != null ? appPreferences.getPropertyCode() : null));
            AnalyticsUtils3.trackCleverTapEvent("calender_clicked", hashMap);
        } catch (Exception e) {
            AppPreferences config = viewModel.getAppConfig();
            if (config != null && config.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtils2.resolveModelKey(viewModel), e.getMessage(), e);
            }
        }
        ArrayList<String> dateStrings = CalendarPickerView.selectedDates;
        // The refresh is scheduled whether or not tracking succeeded.
        viewModel.doOnUI(new RefreshModelAction(viewModel));
        return Unit.INSTANCE;
    }
}
