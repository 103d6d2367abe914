/*
 * Builds two booking API requests, one fetching booking data and one changing a booking's dates,
 * and sends each through the inherited fetchKeyAndSend with DataModelResponse as the response
 * type. Each method gathers its fields into a JSONObject, mixing arguments with values read from
 * the shared AppPreferences instance. It then encrypts the JSON with the key from getTmpData and
 * attaches the result under the name "data". If any step throws, the error is logged when crash
 * reporting is enabled, passed to onErrorResponse, and nothing is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.belmelio.app.model.DataModelResponse;

import org.json.JSONObject;

public final class BookingApiClient2 extends BaseAdHandler {
    /**
     * Shared preferences instance that supplies the travel purpose, domain name and login state
     * for every request built here.
     */
    public final AppPreferences userSession;
    /** The same preferences, read as appPreferences by requestBookingData's reward-segment check. */
    public final AppPreferences appPreferences;

    public BookingApiClient2(Activity context) {
        super(context);
        // Both preference fields point at the same AppPreferences object, so reading either one
        // gives the same state.
        this.userSession = AppPreferences.getInstance(this.context);
        this.appPreferences = this.userSession;
    }

    public void requestBookingData(String userEmail, final String batchAd, final String locale, final String currency, boolean random, boolean userSignUp, String dynamicPromoCode) {
        AppPreferences userSession = this.userSession;
        Context applicationContext = this.context;
        JSONObject params = new JSONObject();
        Uri.Builder builder = Uri.parse("https://m-api.staybook.example/api/v18/get_booking").buildUpon();
        try {
            params.put("salt", batchAd);
            params.put("locale", locale);
            // A sign-up flow puts the user in group "B"; every other call puts them in group "A".
            if (userSignUp) {
                params.put("lmd_user_group", "B");
            } else {
                params.put("lmd_user_group", "A");
            }
            if (!TextUtils.isEmpty(userSession.getTravelPurpose())) {
                params.put("travel_intent", userSession.getTravelPurpose());
            }
            params.put("currency", currency);
            // With no email, the server is told this is a new sign-up instead of being given a
            // user address.
            if (userEmail != null && !userEmail.isEmpty()) {
                params.put("booking_user_email", userEmail);
            } else {
                params.put("new_user_signup", "true");
            }
            params.put("domain_name", userSession.getDomainName());
            params.put("app_type", "android");
            params.put("app_id", UtmTracking.getAppTrackId(applicationContext));
            params.put("app_version", "2.1.1");
            if (!TextUtils.isEmpty(AppPreferences.getInstance(applicationContext).getUserClubDomain())) {
                params.put("user_club_domain", AppPreferences.getInstance(applicationContext).getUserClubDomain());
            }
            // The random flag sets only the long-stay marker; when it is false the key is left out
            // rather than sent as "false".
            if (random) {
                params.put("is_longstay", "true");
            }
            // All three promo keys are added together, and only when a promo code is present.
            if (!TextUtils.isEmpty(dynamicPromoCode)) {
                params.put("promo_code", dynamicPromoCode);
                params.put("promo_code_hotel_list", "true");
                params.put("promo_available", "true");
            }
            AppPreferences prefs = this.appPreferences;
            // The reward segment is sent only if every link in the chain (preferences, logged-in
            // state, login user, user, non-empty segment id) is present, so a missing link skips
            // the key instead of throwing.
            if (!(prefs == null || !prefs.isLoggedIn() || this.appPreferences.getLoginUser() == null || this.appPreferences.getLoginUser().getUser() == null || TextUtils.isEmpty(this.appPreferences.getLoginUser().getUser().getRewardSegmentId))) {
                params.put("rfm_banner", this.appPreferences.getLoginUser().getUser().getRewardSegmentId);
            }
            // The whole parameter set travels encrypted as a single "data" query parameter on the
            // GET-style URL, never as separate fields.
            builder.appendQueryParameter("data", AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(applicationContext).getTmpData()));
        } catch (Exception e) {
            if (applicationContext != null && AppPreferences.getInstance(applicationContext).isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger = new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
            onErrorResponse(new VolleyError(e));
            // Returning here keeps a half-built request from being sent after the error has been
            // reported.
            return;
        }
        ApiRequest3 request = new ApiRequest3(39, 0, builder.build().toString());
        fetchKeyAndSend(request, DataModelResponse.class);
    }

    public void requestBookingDateChange(String siteId, String checkIn, String checkOut, int rooms, int guests, String locale, String currency, String salt, String roomCode, String ratePlanCode, String userClubMembershipId) {
        AppPreferences userSession = this.userSession;
        Context applicationContext = this.context;
        Uri.Builder builder = Uri.parse("https://m-api.staybook.example/api/v18/booking_date_change").buildUpon();
        JSONObject params = new JSONObject();
        // The request is created from the bare URL before any parameters exist; the encrypted
        // payload is added later through addParam instead of the query string.
        ApiRequest3 request = new ApiRequest3(10, 2, builder.build().toString());
        try {
            params.put("site_id", siteId);
            params.put("check_in_date", checkIn);
            params.put("check_out_date", checkOut);
            params.put("rooms", String.valueOf(rooms));
            params.put("guest_count", String.valueOf(guests));
            params.put("locale", locale);
            if (!TextUtils.isEmpty(userSession.getTravelPurpose())) {
                params.put("travel_intent", userSession.getTravelPurpose());
            }
            params.put("currency", currency);
            if (!TextUtils.isEmpty(salt)) {
                params.put("salt", salt);
            }
            if (!TextUtils.isEmpty(userClubMembershipId)) {
                params.put("user_club_membership_id", userClubMembershipId);
            }
            params.put("domain_name", userSession.getDomainName());
            params.put("app_type", "android");
            params.put("app_id", UtmTracking.getAppTrackId(applicationContext));
            params.put("app_version", "2.1.1");
            params.put("room_code", roomCode);
            params.put("rate_plan_code", ratePlanCode);
            // addParam takes the value first and the key second.
            request.addParam(AppUtil.encryptAndEncode(params.toString(), AppPreferences.getInstance(applicationContext).getTmpData()), "data");
        } catch (Exception e) {
            if (applicationContext != null && AppPreferences.getInstance(applicationContext).isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger = new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
            // The request is stored on the inherited field before the error callback runs, so that
            // callback can see which request failed.
            this.request = request;
            onErrorResponse(new VolleyError(e));
            return;
        }
        fetchKeyAndSend(request, DataModelResponse.class);
    }
}
