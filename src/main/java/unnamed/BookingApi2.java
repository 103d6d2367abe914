/*
 * Sends booking requests through the inherited BaseAdHandler machinery: one method posts a
 * completed-booking log, and two fetch one page of the signed-in user's bookings. Each method
 * builds a URL with Uri.Builder, wraps it in an ApiRequest3 and hands it to an inherited sender.
 * Failures found here are reported through the inherited onErrorResponse. The two fetch methods
 * first read the logged-in user from AppPreferences and stop early when there is no usable access
 * token.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.belmelio.app.model.BookingBaseModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.LoginUserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booking-related API calls.
 *
 */
public final class BookingApi2 extends BaseAdHandler {

    public BookingApi2(Context context) {
        super(context);
    }

    public BookingApi2(Fragment fragment) {
        super(fragment);
    }

    /**
     * Logs the Branch response of a completed booking.
     *
     * @param bookingId      - booking id
     * @param responseObject - Branch response data
     */
    public void saveLogBranchResponse(String bookingId, JSONObject responseObject) {
        Uri.Builder builder = Uri.parse("https://m-bookings.staybooking.example/api/v12/save_log_branch_response")
                .buildUpon();
        String url = builder.build().toString();
        ApiRequest3 req3 = new ApiRequest3(132, 1, url);
        // If adding any parameter throws, the error is only logged, and only when a context exists
        // and crash reporting is enabled. The request is still sent with whatever parameters were
        // added before the failure.
        try {
            req3.addParam(bookingId, "booking_id");
            req3.addParam(responseObject, "response_data");
            req3.addParam("android", "app_type");
            req3.addParam("Booking Completed", "name");
        } catch (JSONException e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        // Priority has to be set before the request is handed to executeWithVerificationKey below.
        req3.priority = Request.Priority.HIGH;
        executeWithVerificationKey(req3);
    }

    /**
     * Fetches the user's bookings.
     *
     * @param offset     - page for pagination.
     * @param isLongStay - boolean to tell if long stay booking or not
     */
    public void getMyBookings(String offset, boolean isLongStay) {
        Context ctx = this.context;
        AppPreferences appPreferences = AppPreferences.getInstance(ctx);
        LoginUserModel user = appPreferences.getLoginUser();
        // A missing login user, a missing inner user and an empty token all end here. The error
        // callback fires with the same message, and no request is built.
        if (user == null || user.getUser() == null || TextUtils.isEmpty(user.getAccessToken())) {
            onErrorResponse(new VolleyError("Access token is null!"));
            return;
        }

        Uri.Builder builder = Uri.parse("https://m-bookings.staybooking.example/api/v16/my_bookings").buildUpon();

        // All filters go into one JSON object, which is encrypted with the stored temporary data
        // and sent as the single data query parameter. For example, page "2" with isLongStay false
        // yields type, locale, currency, page, app_type and app_version, with no is_longstay key.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("type", "all");
            dataObject.put("locale", appPreferences.getLocale());
            dataObject.put("currency", appPreferences.getCurrencyUpper());
            dataObject.put("page", offset);
            dataObject.put("app_type", "android");
            dataObject.put("app_version", "2.1.1");
            if (isLongStay) {
                dataObject.put("is_longstay", "true");
            }
            builder.appendQueryParameter("data", AppUtil.encryptAndEncode(dataObject.toString(), AppPreferences.getInstance(ctx).getTmpData()));
        } catch (Exception e) {
            if (ctx != null && AppPreferences.getInstance(ctx).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
            onErrorResponse(new VolleyError(e));
            return;
        }

        ApiRequest3 req3 = new ApiRequest3(30, 0, builder.build().toString());
        fetchKeyAndSend(req3, DataModelResponse.class);

    }

    /**
     * Fetches the user's BT bookings.
     *
     * @param offset     - page for pagination.
     * @param isLongStay - boolean to tell if long stay booking or not
     */
    public void getMyBtBookings(String offset, boolean isLongStay) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        LoginUserModel user = appPreferences.getLoginUser();
        if (user == null || user.getUser() == null || TextUtils.isEmpty(user.getAccessToken())) {
            onErrorResponse(new VolleyError("Access token is null!"));
            return;
        }

        // Unlike getMyBookings, the filters are sent as plain query parameters without currency,
        // app_type or encryption, and the reply type is BookingBaseModel.
        Uri.Builder builder = Uri.parse("https://m-bookings.staybooking.example/api/v14/my-bt-bookings").buildUpon();
        builder.appendQueryParameter("type", "all");
        builder.appendQueryParameter("locale", appPreferences.getLocale());
        builder.appendQueryParameter("page", offset);
        builder.appendQueryParameter("app_version", "2.1.1");
        if (isLongStay) {
            builder.appendQueryParameter("is_longstay", "true");
        }
        ApiRequest3 request3 = new ApiRequest3(56, 0, builder.build().toString());
        fetchKeyAndSend(request3, BookingBaseModel.class);
    }

}
