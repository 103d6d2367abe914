/*
 * Sends a booking rating to a remote API. submitRating forwards to a private builder that
 * assembles a JSON body with the booking id, rate, the user's email and an app version string. It
 * encrypts the body with a value held in AppPreferences, attaches the result as the "data"
 * parameter, and executes the request through the base class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.belmelio.app.model.LoginUserModel;

import org.json.JSONObject;

public final class FeedbackRatingController extends BaseAdHandler {

    public final AppPreferences userSessionManager;

    public FeedbackRatingController(Context context) {
        super(context);
        this.userSessionManager = AppPreferences.getInstance(context);
    }

    public final void submitRating(String bookingId, String rating) {
        performRatingSubmission(this.context, bookingId, rating);
    }

    private void performRatingSubmission(Context context, String bookingId, String rating) {
        Logger3.log("FeedbackController", "submitRating");

        Uri.Builder apiUrlBuilder = Uri.parse("https://m-bookings.example/api/v16/submit_rating").buildUpon();
        String requestUrl = apiUrlBuilder.build().toString();
        ApiRequest3 request = new ApiRequest3(41, 1, requestUrl);

        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("booking_id", bookingId);
            requestJson.put("rate", rating);

            LoginUserModel loginUserModel = userSessionManager.getLoginUser();
            // A logged-in user with a non-null user object supplies the email; otherwise the guest
            // email stored in the booking session is used.
            String userEmail = (loginUserModel != null && loginUserModel.getUser() != null)
                    ? loginUserModel.getEmail()
                    : BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail;
            requestJson.put("user_email", userEmail);
            requestJson.put("app_version", "2.1.1");
            String encryptedData = AppUtil.encryptAndEncode(requestJson.toString(),
                    AppPreferences.getInstance(context).getTmpData());
            request.addParam(encryptedData, "data");
        } catch (Exception e) {
            // Failures while building or encrypting the payload are logged only when a context
            // exists and crash reporting is enabled, and the request below is still executed.
            if ((context != null) && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

        executeWithVerificationKey(request);
    }
}
