/*
 * Requests sidebar options from a server and stores the answer in preferences. fetchSidebarOptions
 * builds the request URL from the locale, domain name, app type, app version and a stored
 * timestamp, then sends it as request 125. After the base handling, logResponse saves the menu
 * options and two strings from the response when a request-125 response carries more than one
 * item.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;

import com.belmelio.app.model.OptionItem;
import com.belmelio.app.model.OptionItemResponse;

import java.util.ArrayList;

public final class SidebarOptionsLoader extends BaseAdHandler {
    public final AppPreferences appConfig;

    public SidebarOptionsLoader(Activity activity) {
        super(activity);
        this.appConfig = AppPreferences.getInstance(activity);
    }

    @Override
    public final void logResponse(Object response, boolean input) {
        super.logResponse(response, input);
        // When input is true and the request is not 144, the response is logged as unexpected and
        // nothing is stored.
        if (input && this.request.requestId != 144) {
            Logger3.warn(this.logTag, "requested GSON response but got raw response, exiting...");
        } else {
            if (this.request.requestId == 125) {
                OptionItemResponse r = (OptionItemResponse) response;
                // A null response, null data or a single-item list is ignored, which leaves
                // previously saved values in place.
                if (r != null && r.data != null && r.data.size() > 1) {
                    ArrayList<OptionItem> itemList = r.data;
                    AppPreferences pref = appConfig;
                    pref.saveMenuOptions(itemList);
                    String amount = r.signupRedcashAmount;
                    SharedPreferences prefs = pref.prefs;
                    prefs.edit().putString("signup_redcash", amount).apply();
                    String redclubDiscountString = r.redclubDiscount;
                    prefs.edit().putString("redclub_dis_string", redclubDiscountString).apply();
                }
            }

        }
    }

    public final void fetchSidebarOptions() {
        AppPreferences pref = AppPreferences.getInstance(context);
        String url = "https://cdn.hotel-app.example/api/v12/sidebar_3_dots";
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        urlBuilder.appendQueryParameter("locale", pref.getLocale());
        urlBuilder.appendQueryParameter("domain_name", pref.getDomainName());
        urlBuilder.appendQueryParameter("app_type", "android");
        urlBuilder.appendQueryParameter("app_version", "2.1.1");

        // The timestamp defaults to "1" when none is stored.
        String datetime = this.appConfig.prefs.getString("pref_side_dot_timestamp", "1");
        urlBuilder.appendQueryParameter("timestamp", datetime);
        url = urlBuilder.build().toString();
        // Id 125 must match the id that logResponse checks before it stores the options.
        ApiRequest3 rqst = new ApiRequest3(125, 0, url);
        this.fetchKeyAndSend(rqst, OptionItemResponse.class);
    }

}
