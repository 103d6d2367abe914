/*
 * Builds check-in requests against a fixed HTTPS endpoint and hands each one to the inherited
 * fetchKeyAndSend, together with the model class for its response. Query parameters are read from
 * AppPreferences when each call runs. The two check-in calls also attach request parameters
 * through addParam. A failure while adding those is only logged, and the request is sent anyway.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.belmelio.app.model.CheckInModel;
import com.belmelio.app.model.CreateLateCheckoutResponseModel;

/** Sends the check-in requests. */
public final class CheckInController2
        extends BaseAdHandler {

    /**
     * Field initializers run after the superclass constructor returns, so this uses whatever
     * context that constructor stored; both constructors reach it the same way.
     */
    public final AppPreferences appSettings = AppPreferences
            .getInstance(this.context);

    public CheckInController2(Context context) {
        super(context);
    }

    public CheckInController2(Fragment fragment) {
        super(fragment);
    }

public final void fetchTodayCheckInData() {
    Logger3.log("CheckInController", "fetchTodayCheckInData");

    String url = "https://" + "api.hotelbooking.example/api/v14/checkins";
    // Uri.Builder encodes each appended value and keeps insertion order; currency comes from the
    // upper-case preference, and the app version and version code are fixed values rather than
    // read at run time.
    Uri.Builder target = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(
                    "domain_name",
                    appSettings.getDomainName())
            .appendQueryParameter(
                    "app_type", "android");

    target
            .appendQueryParameter(
            "currency", (appSettings.getCurrencyUpper()))
            .appendQueryParameter(
            "locale", (appSettings.getLocale()))
            .appendQueryParameter(
            "app_version", ("2.1.1"))
            .appendQueryParameter(
            "version_code", String.valueOf(630));

    String ma = target.build()
            .toString();
    ApiRequest3 mr = new ApiRequest3(
            46, 0, ma);
    fetchKeyAndSend(mr, CheckInModel.class);
}

public final void doCheckIn(String reservationId) {
    Logger3.log("CheckInController", "doCheckIn");

    String url = "https://" + "api.hotelbooking.example/api/v14/do_checkin";
    Uri.Builder target = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(
                    "locale",
                    appSettings.getLocale());

    String ma = target.build()
            .toString();
    ApiRequest3 request =
            new ApiRequest3(
                    47, 2,
                    ma);

    try {
        // addParam takes the value first and the parameter name second; coming_from_help is always
        // sent as 1.
        request.addParam(
                reservationId, "booking_id");
        request.addParam(
                1, "coming_from_help");
        request.addParam(
                "2.1.1", "app_version");
    } catch (Exception e) {
        // A failure is logged only when a context exists and crash reporting is enabled in
        // preferences, and is otherwise dropped; either way the request below still goes out, with
        // whichever parameters were added before the failure.
        Context context = this.context;
        if (context != null) {
            if (AppPreferences.getInstance(
                    context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.getMessage(), e);
            }
        }
    }

    fetchKeyAndSend(request, CheckInModel.class);
}

/**
 * Unlike doCheckIn, this flags a master confirmation code in the URL, sends confirm_source instead
 * of coming_from_help, and passes CreateLateCheckoutResponseModel as the response class.
 */
public final void doCheckInWithConfirmation(
        String reservationId,
        String confirmSource) {

    Logger3.log("CheckInController", "doCheckIn");

    String url = "https://" + "api.hotelbooking.example/api/v14/do_checkin";
    Uri.Builder target = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(
                    "locale",
                    appSettings.getLocale())
            .appendQueryParameter(
                    "master_confirmation_code_present", "true");

    String ma = target.build()
            .toString();
    ApiRequest3 request =
            new ApiRequest3(
                    47, 2,
                    ma);

    try {
        request.addParam(
                reservationId, "booking_id");
        request.addParam(
                "2.1.1", "app_version");
        request.addParam(
                confirmSource, "confirm_source");

    } catch (Exception e) {

        Context context = this.context;
        if (context != null) {
            if (AppPreferences.getInstance(
                    context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.getMessage(), e);
            }
        }
    }

    fetchKeyAndSend(request, CreateLateCheckoutResponseModel.class);
}
}
