/*
 * Builds the parameter map for the hotel detail view analytics event when run as a no-argument
 * Kotlin function, then hands it to launchHdIntent with the hotel slug. Campaign, promo and nearby
 * values come from the activity's shared view model, and booking dates and counts come from the
 * detail view model's booking session. The map from buildTrackingParams is extended with booking
 * fields, A/B group entries, an optional club domain, a nearby flag and reward banner entries.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.bl.framework.vm.HdViewModel;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HotelDetailTrackingTask extends BaseLambda implements Function0 {

    public final HdActivity activity;

    public HotelDetailTrackingTask(HdActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Collects the hotel detail tracking parameters and sends the hotel detail view event.
    @Override
    public final Object invoke() {
        int defaultFlag = HdActivity.DEFAULT_FLAG;
        HdActivity activity = this.activity;
        HdViewModel model = activity.getHdViewModel();
        boolean isUserNearby = activity.getHdSharedViewModel().isUserNearby;
        String newUserPromoChecked = activity.getHdSharedViewModel().newUserPromoChecked;
        String empty = "";
        // A null promo value is passed on as an empty string, so buildTrackingParams never
        // receives null for it.
        String promoChecked = newUserPromoChecked == null ? "" : newUserPromoChecked;
        String utmSource = activity.getHdSharedViewModel().utmSource;
        String utmMedium = activity.getHdSharedViewModel().utmMedium;
        String utmCampaign = activity.getHdSharedViewModel().utmCampaign;
        String siteType = activity.getHdSharedViewModel().siteType;
        String dsClickId = activity.getHdSharedViewModel().dsClickId;
        String utmTerm = activity.getHdSharedViewModel().utmTerm;
        String ghaSource = activity.getHdSharedViewModel().ghaSource;
        HashMap<String, String> hotelDetailsExtras = activity.getHdSharedViewModel().hotelDetailsExtras;
        String offerPromoCode = activity.getHdSharedViewModel().offerPromoCode;
        AppPreferences appPreferences = model.getAppConfig();
        // Starts empty; if buildTrackingParams throws, it stays empty and the check before
        // launching suppresses the event entirely.
        HashMap<String, Object> params = new HashMap<>();
        try {
            params = model.buildTrackingParams(promoChecked, utmSource, utmMedium, utmCampaign, siteType, dsClickId,
                    utmTerm, ghaSource, hotelDetailsExtras, offerPromoCode);
            Object clubDomain = null;
            BookingSessionModel booking = model.bookingSession;
            String checkInDate;
            if (booking != null) {
                checkInDate = booking.getCheckInDate();
            } else {
                checkInDate = null;
            }
            params.put("check_in_date", checkInDate == null ? "" : checkInDate);
            String checkOutDate;
            if (booking != null) {
                checkOutDate = booking.getCheckOutDate();
            } else {
                checkOutDate = null;
            }
            params.put("check_out_date", checkOutDate != null ? checkOutDate : empty);
            // With no booking session the event still reports defaults: rooms 1 and guest_count 2,
            // with empty check-in and check-out dates.
            params.put("rooms", booking != null ? booking.mNumOfRooms : 1);
            params.put("guest_count", booking != null ? booking.mNumOfGuests : 2);
            model.addAbGroupParams(params);
            // The club domain is added only when preferences exist and give a non-empty value, so
            // the key is otherwise absent from the map.
            if (!TextUtils.isEmpty(appPreferences != null ? appPreferences.getUserClubDomain() : null)) {
                if (appPreferences != null) {
                    clubDomain = appPreferences.getUserClubDomain();
                }
                params.put("user_club_domain", clubDomain == null ? Boolean.FALSE : clubDomain);
            }
            // The nearby flag is sent only as the string "true"; when the user is not nearby the
            // key is left out rather than set to false.
            if (isUserNearby) {
                params.put("is_user_nearby", "true");
            }
            model.addRewardBanner(params);
        } catch (Exception e) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(model), "exception", e);
            }
        }
        // The event is launched only when at least one parameter was collected.
        if (!params.isEmpty()) {
            HdViewModel.launchHdIntent(activity.getHdViewModel(), AnalyticsEvents.HotelDetailView, params,
                    activity.getHdSharedViewModel().hotelSlug);
        }
        return Unit.INSTANCE;
    }
}
