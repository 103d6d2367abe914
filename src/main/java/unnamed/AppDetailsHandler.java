/*
 * Sends a request with id 55 that carries the app track id, a fixed version, the UTM values and,
 * when the GET_ACCOUNTS permission is granted, the first account name matching an email pattern.
 * After a response, logResponse checks for request id 55 and a logged-in user, and only then
 * stores a preference flag marking the details as tracked.
 */
package unnamed;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class AppDetailsHandler
    extends BaseAdHandler {
  @Override
  public final void logResponse(Object response, boolean isError) {
    super.logResponse(response, isError);
    ApiRequest3 request = this.request;
    if (request != null) {
      // This id check ties the callback to the request built in trackAppDetails, so responses to
      // other request ids leave the flag alone.
      if (request.requestId == 55) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        if (appPreferences.isLoggedIn()) {
          appPreferences.prefs.edit().putBoolean("pref_user_details_tracked", true).apply();
        }
      }
    }
  }

  public AppDetailsHandler(Context context1) {
    super(context1);
  }

  public final void trackAppDetails(HashMap<String, String> utmParams) {
    Context context = this.context;
    String uriBuilder =
        Uri.parse("https://bookings.example/api/v14/users/app_details").buildUpon().build().toString();
    // Id 55 must match the check in logResponse, or the tracked flag is never written.
    ApiRequest3 apiRequest3 = new ApiRequest3(55, 1, uriBuilder);
    try {

      String appId = UtmTracking.getAppTrackId(context);
      apiRequest3.addParam(appId, "app_id");
      apiRequest3.addParam("2.1.1", "version");
      int permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
      if (permissionResult == PackageManager.PERMISSION_GRANTED) {

        Pattern emailPattern =
            Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(context).getAccounts();
        // Only the first account whose name matches the email pattern is sent, because the break
        // stops the loop. If no name matches, no playstore_email param is added.
        for (Account account : accounts) {
          if (emailPattern.matcher(account.name).matches()) {
            String playStoreEmail = account.name;
            apiRequest3.addParam(playStoreEmail, "playstore_email");
            break;
          }
        }
      }
      apiRequest3.addParam(utmParams.get("utm_source"), "utm_source");
      apiRequest3.addParam(utmParams.get("utm_medium"), "utm_medium");
      apiRequest3.addParam(utmParams.get("utm_campaign"), "utm_campaign");
      apiRequest3.addParam(utmParams.get("utm_content"), "utm_content");
      apiRequest3.addParam(utmParams.get("utm_term"), "utm_term");
      // utm_extra is sent under the key extra_data, while the other UTM keys keep their own names.
      apiRequest3.addParam(utmParams.get("utm_extra"), "extra_data");
      apiRequest3.addParam("2.1.1", "app_version");

    } catch (JSONException e) {
      // A JSONException from addParam is only logged, and only when crash reporting is enabled.
      // The request is still executed below with the params added before the failure.
      if (context != null
          && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
        new ErrorLogger2();
        String logTag = AppUtil.classTag(this);
        ErrorLogger2.logError(logTag, "exception :-------" + e.getMessage(), e);
      }
    }
    executeWithVerificationKey(apiRequest3);
  }
}
