/*
 * Requests translation labels for a locale and stores the raw reply. getTranslations builds the
 * request from the locale, the saved labels timestamp and fixed device fields, then sends it at
 * low priority. logResponse saves a raw String reply to the database and clears the timestamp
 * status flag, and only logs a warning for any other reply.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;

public final class TranslationsRequest extends BaseAdHandler {

  public TranslationsRequest(final Context context) {
    super(context);
  }

  @Override
  public final void logResponse(final Object response, final boolean isRaw) {
    super.logResponse(response, isRaw);
    if (isRaw) {
      // A raw response must be a String here, or the cast throws.
      DbHelper.getInstance(context).saveTranslations((String) response);
      // apply writes the preference asynchronously, without blocking this call.
      AppPreferences.getInstance(context).prefs.edit().putBoolean("pref_labels_timestamp_status", false).apply();
    } else {
      Logger3.warn("TranslationsController",
                   "requested raw response but got GSON response, exiting...");
    }
  }

  public final void getTranslations(final String locale) {
    Logger3.debug("TranslationsController", "getTranslations");
    AppPreferences preferences = AppPreferences.getInstance(context);
    Uri.Builder buildUpon = Uri.parse(
        "https://cdn.hotel-app.example/api/v" + 13 + "/" + "load_labels" +
        "?").buildUpon();
    buildUpon.appendQueryParameter("locale", locale);
    // The request uses "1" as the timestamp when none has been saved.
    buildUpon.appendQueryParameter("timestamp",
                                   preferences.prefs.getString("pref_labels_timestamp", "1"));
    buildUpon.appendQueryParameter("device_type", "mobile");
    buildUpon.appendQueryParameter("app_type", "android");
    buildUpon.appendQueryParameter("app_version", "2.1.1");
    ApiRequest3 apiRequest3 =
        new ApiRequest3(8, 0, buildUpon.build().toString());
    // Volley serves lower-priority requests after higher ones in its queue.
    apiRequest3.priority = Request.Priority.LOW;
    executeWithVerificationKey(apiRequest3);
  }
}
