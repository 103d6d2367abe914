/*
 * Builds place-search HTTP requests and hands them to inherited send methods; every method returns
 * void. The two Places web API calls, autocomplete and details, add a key decrypted from
 * preferences. When configured, they also add decrypted package and certificate headers, then go
 * through sendWithoutAuth with the class the response is parsed into. The third call targets a
 * separate backend with an auth_token header and goes through executeWithVerificationKey instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.belmelio.app.model.GooglePlaceDetailResponse;
import com.belmelio.app.model.GooglePredictionsResponse;
import com.belmelio.app.util.extension.AppSK;

public final class PlaceSearchTask extends BaseAdHandler {
    public static final int DEFAULT_MODE;
    /**
     * Encrypted package name. When it is empty or equals "lbl_gpak_pk", no X-Android-Package
     * header is added.
     */
    public String packageName;
    /**
     * Encrypted certificate value. When it is empty or equals "lbl_gpak_sh", no X-Android-Cert
     * header is added.
     */
    public String certificate;

    static {
        DEFAULT_MODE = 0;
    }

    public PlaceSearchTask(Context context, String packageName, String certificate) {
        super(context);
        this.packageName = packageName;
        this.certificate = certificate;
    }

    public final void fetchAutocomplete(String query) {
        Context context = this.context;
        Uri.Builder builder = Uri.parse("https://maps.googleapis.com/maps/api/place/autocomplete/json?").buildUpon();
        try {
            // If reading or decrypting the key throws, the request is still built and sent without
            // a key parameter. The exception is logged only when crash reporting is enabled in
            // preferences.
            builder.appendQueryParameter("key", AppUtil.decryptWithPassword(AppPreferences.getInstance(context).getPrefs().getString("pref_google_autocomplete_key", ""), "2.1.1".getBytes()));
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logException(e, AppUtil.classTag(this));
            }
        }
        builder.appendQueryParameter("input", query);
        // Restricts predictions to the listed countries, with the pipe separating alternative
        // country components.
        builder.appendQueryParameter("components", "country:id|country:vi|country:ph|country:sg|country:th");
        ApiRequest3 request = new ApiRequest3(90, 0, builder.build().toString());
        try {
            // Both headers share one try block, so if decrypting the package name throws, the
            // certificate header is skipped too, yet the request is still sent.
            if (!packageName.isEmpty() && !packageName.equals("lbl_gpak_pk")) {
                request.addHeader("X-Android-Package", AppUtil.decryptAndDecode(packageName, AppPreferences.getInstance(context).getTmpData()));
            }
            if (!certificate.isEmpty() && !certificate.equals("lbl_gpak_sh")) {
                request.addHeader("X-Android-Cert", AppUtil.decryptAndDecode(certificate, AppPreferences.getInstance(context).getTmpData()));
            }
        } catch (Exception ignored) {
        }
        sendWithoutAuth(request, GooglePredictionsResponse.class);
    }

    public final void fetchPlaceDetails(String placeId) {
        // placeId is added as a path segment, which Uri.Builder percent-encodes.
        Uri.Builder builder = Uri.parse("https://search-api.example/api/v2/place_details").buildUpon().appendPath(placeId);
        ApiRequest3 request = new ApiRequest3(123, 2, builder.build().toString());
        request.addHeader("auth_token", AppSK.keys.decodeRedPlaceAt());
        executeWithVerificationKey(request);
    }

    public final void fetchPlaceDetailsById(String placeId) {
        Context context = this.context;
        Uri.Builder builder = Uri.parse("https://maps.googleapis.com/maps/api/place/details/json?").buildUpon();
        try {
            builder.appendQueryParameter("key", AppUtil.decryptWithPassword(AppPreferences.getInstance(context).getPrefs().getString("pref_google_autocomplete_key", ""), "2.1.1".getBytes()));
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logException(e, AppUtil.classTag(this));
            }
        }
        builder.appendQueryParameter("placeid", placeId);
        // Limits the details response to the name, place_id, geometry and type fields.
        builder.appendQueryParameter("fields", "name,place_id,geometry,type");
        ApiRequest3 request = new ApiRequest3(91, 0, builder.build().toString());
        try {
            // Uses the same header rules as fetchAutocomplete, and one failure skips the remaining
            // header.
            if (!packageName.isEmpty() && !packageName.equals("lbl_gpak_pk")) {
                request.addHeader("X-Android-Package", AppUtil.decryptAndDecode(packageName, AppPreferences.getInstance(context).getTmpData()));
            }
            if (!certificate.isEmpty() && !certificate.equals("lbl_gpak_sh")) {
                request.addHeader("X-Android-Cert", AppUtil.decryptAndDecode(certificate, AppPreferences.getInstance(context).getTmpData()));
            }
        } catch (Exception ignored) {
        }
        sendWithoutAuth(request, GooglePlaceDetailResponse.class);
    }
}
