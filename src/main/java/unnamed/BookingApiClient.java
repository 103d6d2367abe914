/*
 * Builds the booking API calls that apply a coupon, remove a coupon and fetch a booking. Each
 * method reads locale, currency, domain and login details from the shared preferences and
 * assembles a JSON payload. It then encrypts and encodes that payload with a key held in
 * preferences and passes the resulting request, with DataModelResponse as the response class, to
 * the inherited fetchKeyAndSend. The coupon calls attach the encrypted string as the request's
 * data parameter, while the booking fetch appends app_type and data to the URL's query string.
 * Optional fields such as club domain, membership id and loyalty id are added only when they are
 * non-empty.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.belmelio.app.model.DataModelResponse;

import org.json.JSONObject;

public final class BookingApiClient extends BaseAdHandler {
    /**
     * Preferences instance resolved once at construction from the inherited context; it supplies
     * locale, currency, domain and login data to every request built here.
     */
    public final AppPreferences sessionHelper;

    /**
     * Instantiates a new Booking api client.
     *
     * @param activity the activity from which instance is being created
     */
    public BookingApiClient(Activity activity) {
        super(activity);
        // Runs after super, so it reads the context the base constructor received from the
        // activity or fragment.
        sessionHelper = AppPreferences.getInstance(context);
    }

    /**
     * Instantiates a new Booking api client.
     *
     * @param fragment the fragment from which instance is being created
     */
    public BookingApiClient(Fragment fragment) {
        super(fragment);
        sessionHelper = AppPreferences.getInstance(context);
    }

    /**
     * Apply coupon.
     *
     * @param code                  Coupon code
     * @param salt                  Booking salt
     * @param membershipId          User membership_id if available
     * @param scr                   Source screen; marks abandoned-booking requests
     * @param isLongStay            true in case of LongStay booking flow
     * @param loyaltyIdForLoggedUser the loyalty id for logged user
     */
    public void applyCoupon(String code, String salt, String membershipId,
                            String scr, boolean isLongStay, String loyaltyIdForLoggedUser) {

        // A null currency makes toUpperCase throw inside the try below; the request is then not
        // sent.
        String currency = sessionHelper.getCurrencyUpper();
        String locale = sessionHelper.getLocale();

        Uri endPoint = !isLongStay ?
                Uri.parse("https://m-api.hotel-booking.example/api/v18/apply_coupan_code").buildUpon().build() :
                Uri.parse("https://m-api.hotel-booking.example/api/v18/apply_coupan_code").buildUpon().build();

        JSONObject jsonRequest = new JSONObject();
        // The request is created before the payload so that the catch block can still hand it to
        // the error path even when building the payload fails.
        ApiRequest3 apiRequest =
                new ApiRequest3(18, 2, endPoint.toString());
        // Any failure while building the payload is logged and the request below is not sent.
        try {
            jsonRequest.put("salt", salt);
            jsonRequest.put("coupon_code", code);
            // The currency is upper-cased again here, so a stored value such as "eur" is sent as
            // "EUR".
            jsonRequest.put("currency", currency.toUpperCase());
            jsonRequest.put("app_version",
                    "2.1.1");
            jsonRequest.put("domain_name", sessionHelper.getDomainName());
            jsonRequest.put("locale", locale);
            // Always false in this request, and unlike is_longstay it is sent even when false.
            jsonRequest.put("is_residence_flow", false);
            jsonRequest.put("app_type", "android");
            // Sent as the string "0" rather than a number.
            jsonRequest.put("membership_extending", "0");

            // adding long stay to payload
            if (isLongStay) {
                jsonRequest.put("is_longstay", true);
            }

            // mark bookings coming from abandoned-booking sources
            if (scr != null && (scr.equalsIgnoreCase("homepage_completebooking")
                    || scr.equalsIgnoreCase("cartabandon_propertypopup"))) {
                // The flag is the string "true", not a JSON boolean, and the match ignores case,
                // so "HomePage_CompleteBooking" also qualifies.
                jsonRequest.put("is_abandoned_booking", "true");
            }
            // The direct source is a whole-string match, so it never satisfies the check above;
            // for any single scr, at most one of the two branches runs.
            if (scr != null && scr.equalsIgnoreCase("cartabandon_propertypopup_direct")) {
                jsonRequest.put("abandoned_source",
                        "direct");
                jsonRequest.put("is_abandoned_booking", "true");
            }

            // adding club_membership_flag to payload
            boolean membershipFlag = BookingSessionHolder
                    .getInstance()
                    .getBookingSessionModel().mIsClubMemberShipFlagAdded;
            // A null booking session model throws here; the catch logs it and nothing is sent.
            jsonRequest.put("club_membership_flag", membershipFlag);

            // The club domain is sent only when the preference holds a non-empty value; null and
            // "" are both skipped.
            if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getUserClubDomain())) {
                jsonRequest.put("user_club_domain", AppPreferences.getInstance(context)
                        .getUserClubDomain());
            }

            // A null or empty membership id leaves the key out of the payload entirely.
            if (!TextUtils.isEmpty(membershipId)) {
                jsonRequest.put("user_club_membership_id", membershipId);
            }

            String membershipIdForBooking = "";
            if (!TextUtils.isEmpty(membershipIdForBooking)) {
                jsonRequest.put("user_booking_subscription_id", membershipIdForBooking);
            }

            // The loyalty id is omitted when it is null or empty.
            if (!TextUtils.isEmpty(loyaltyIdForLoggedUser)) {
                jsonRequest.put("user_red_loyalty_id", loyaltyIdForLoggedUser);
            }

            // Encrypt data string

            String data = AppUtil.encryptAndEncode(jsonRequest.toString(),
                    AppPreferences.getInstance(context).getTmpData());
            // The JSON is sent only in encrypted, encoded form, as the data parameter.
            apiRequest.addParam(data, "data");

        } catch (Exception e) {
            // The exception is logged only when a context is present and the preference for crash
            // logging is enabled.
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
            // The partly built request is stored in the inherited request field before
            // onErrorResponse receives the exception wrapped in a VolleyError.
            this.request = apiRequest;
            onErrorResponse(new VolleyError(e));
            return;
        }

        // Reached only when the data parameter was added above.
        fetchKeyAndSend(apiRequest, DataModelResponse.class);
    }


    /**
     * Get Booking details.
     *
     * @param salt salt of the booking
     */
    public void fetchBooking(String salt) {
        // The currency is read as returned by getCurrencyUpper and, unlike in the coupon calls, is
        // not upper-cased again.
        String locale = sessionHelper.getLocale();
        String currency = sessionHelper.getCurrencyUpper();

        JSONObject jsonRequest = new JSONObject();

        // The payload travels in the URL's query string rather than as a request parameter.
        Uri.Builder endPointBuilder = Uri.parse("https://m-api.hotel-booking.example/api/v18/get_booking").buildUpon();

        try {
            jsonRequest.put("locale", locale);
            jsonRequest.put("currency", currency);
            jsonRequest.put("salt", salt);
            jsonRequest.put("app_version", "2.1.1");
            jsonRequest.put("domain_name", sessionHelper.getDomainName());

            if (!TextUtils.isEmpty(sessionHelper.getUserClubDomain()))
                jsonRequest.put("user_club_domain", sessionHelper.getUserClubDomain());

            // app_type goes into the query string here, while in the coupon calls it is a field
            // inside the encrypted JSON.
            endPointBuilder.appendQueryParameter("app_type", "android");

            String membershipId = null;
            if (!TextUtils.isEmpty(membershipId)) {
                jsonRequest.put("user_club_membership_id", membershipId);
            }

            String membershipIdForBooking = null;
            if (!TextUtils.isEmpty(membershipIdForBooking)) {
                jsonRequest.put("user_booking_subscription_id", membershipIdForBooking);
            }

            String loyaltyIdForLoggedUser = null;
            if (!TextUtils.isEmpty(loyaltyIdForLoggedUser)) {
                jsonRequest.put("user_red_loyalty_id", loyaltyIdForLoggedUser);
            }

            AppPreferences preferences = sessionHelper;
            // Each link of the login chain is checked before the next is read, so rfm_banner is
            // added only for a logged-in user with a non-empty reward segment id.
            if (preferences != null && preferences.isLoggedIn() &&
                    preferences.getLoginUser() != null && preferences.getLoginUser().getUser() != null
                    && !TextUtils.isEmpty(preferences.getLoginUser().getUser().getRewardSegmentId)) {
                jsonRequest.put("rfm_banner", preferences.getLoginUser().getUser().getRewardSegmentId);
            }

            String data = AppUtil.encryptAndEncode(jsonRequest.toString(),
                    AppPreferences.getInstance(context).getTmpData());

            // Appended after app_type, so the URL takes the form
            // get_booking?app_type=android&data=<encoded>, with Uri.Builder escaping the value.
            endPointBuilder.appendQueryParameter("data", data);

        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

        fetchKeyAndSend(new ApiRequest3(39,
                        0, endPointBuilder.build().toString()),
                DataModelResponse.class);
    }

    /**
     * Remove coupon.
     *
     * @param code                  Coupon code
     * @param salt                  Booking salt
     * @param membershipId          User membership_id if available
     * @param scr                   Source screen; marks abandoned-booking requests
     * @param isLongStay            flag for long stay booking
     * @param loyaltyIdForLoggedUser the loyalty id for logged user
     */
    public void removeCoupon(String code, String salt, String membershipId,
                             String scr, boolean isLongStay, String loyaltyIdForLoggedUser) {

        // Same preference reads as applyCoupon; a null currency fails at toUpperCase below.
        String currency = sessionHelper.getCurrencyUpper();
        String locale = sessionHelper.getLocale();

        Uri endPoint = !isLongStay ?
                Uri.parse("https://m-api.hotel-booking.example/api/v18/remove_coupan_code").buildUpon().build() :
                Uri.parse("https://m-api.hotel-booking.example/api/v18/remove_coupan_code").buildUpon().build();

        // Created before the try so that the data parameter can be added to it inside the try.
        ApiRequest3 apiRequest =
                new ApiRequest3(19, 2, endPoint.toString());
        JSONObject jsonRequest = new JSONObject();

        try {
            // The payload mirrors applyCoupon's, but it has no is_residence_flow or
            // club_membership_flag field.
            jsonRequest.put("locale", locale);
            jsonRequest.put("salt", salt);
            jsonRequest.put("coupon_code", code);
            jsonRequest.put("currency", currency.toUpperCase());
            jsonRequest.put("app_version",
                    "2.1.1");
            jsonRequest.put("domain_name", sessionHelper.getDomainName());
            jsonRequest.put("app_type", "android");
            jsonRequest.put("membership_extending", "0");

            // adding long stay to payload
            if (isLongStay) {
                jsonRequest.put("is_longstay", true);
            }

            // The club domain is included only when it is non-empty.
            if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getUserClubDomain())) {
                jsonRequest.put("user_club_domain", AppPreferences.getInstance(context)
                        .getUserClubDomain());
            }

            if (!TextUtils.isEmpty(membershipId)) {
                jsonRequest.put("user_club_membership_id", membershipId);
            }

            String membershipIdForBooking = "";
            if (!TextUtils.isEmpty(membershipIdForBooking)) {
                jsonRequest.put("user_booking_subscription_id", membershipIdForBooking);
            }

            // mark bookings coming from abandoned-booking sources
            if (scr != null && (scr.equalsIgnoreCase("homepage_completebooking")
                    || scr.equalsIgnoreCase("cartabandon_propertypopup"))) {
                jsonRequest.put("is_abandoned_booking", "true");
            }
            // The comparison ignores case and excludes the two sources above, so at most one
            // abandoned-booking branch applies.
            if (scr != null && scr.equalsIgnoreCase("cartabandon_propertypopup_direct")) {
                jsonRequest.put("abandoned_source",
                        "direct");
                jsonRequest.put("is_abandoned_booking", "true");
            }

            // The loyalty id is omitted when it is null or empty.
            if (!TextUtils.isEmpty(loyaltyIdForLoggedUser)) {
                jsonRequest.put("user_red_loyalty_id", loyaltyIdForLoggedUser);
            }

            // Encrypt data string

            String data = AppUtil.encryptAndEncode(jsonRequest.toString(),
                    AppPreferences.getInstance(context).getTmpData());
            // The encrypted string is attached as the data parameter, as in applyCoupon.
            apiRequest.addParam(data, "data");

        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

        fetchKeyAndSend(apiRequest, DataModelResponse.class);
    }

}
