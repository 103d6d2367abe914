/*
 * Builds the check-in validation request for one booking and hands it, with the response class to
 * parse into, to the base class's sending method.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.belmelio.app.model.OnlineCheckinResponse;

public final class CheckInController extends BaseAdHandler {

    /**
     * Field initializers run after the base constructor returns, so this reads the inherited
     * context as that constructor left it.
     */
    public final AppPreferences config = AppPreferences.getInstance(context);

    public CheckInController(Context context) {
        super(context);
    }

    public CheckInController(Fragment fragment) {
        super(fragment);
    }

    /**
     * Fetch today's check-in
     *
     * @param bookingSalt [String]
     */
    public final void fetchTodayCheckIn(String bookingSalt) {
        Logger3.log("CheckInController", "fetchTodayCheckInData");
        // Uri.Builder percent-encodes each appended name and value, so preference values and the
        // booking salt need no escaping here.
        Uri.Builder builder = Uri.parse("https://api.booking.example/api/v12/validate_checkin").buildUpon();
        builder.appendQueryParameter("domain_name", config.getDomainName());
        builder.appendQueryParameter("app_type", "android");
        builder.appendQueryParameter("currency", config.getCurrencyUpper());
        builder.appendQueryParameter("locale", config.getLocale());
        builder.appendQueryParameter("app_version", "2.1.1");
        // The caller's booking salt is the only per-call parameter; the rest come from preferences
        // or fixed values.
        builder.appendQueryParameter("booking_salt", bookingSalt);
        builder.appendQueryParameter("version_code", String.valueOf(630));
        ApiRequest3 req = new ApiRequest3(
                130,
                0,
                builder.build().toString()
        );
        fetchKeyAndSend(req, OnlineCheckinResponse.class);
    }
}
