/*
 * Parses utm_* values out of a referral string into a map, and returns an app tracking id cached
 * in preferences, fetching it from Firebase Installations when none is stored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UtmTracking {

    // Constants

    public static final Pattern sourcePattern = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)");
    /**
     * Each pattern needs its key at the start or after &, with a value made of characters other
     * than &, # and =, ending at &, # or the end. In "x=1&utm_medium=cpc#top" group 2 is cpc,
     * while "utm_medium=a=b" does not match at all.
     */
    public static final Pattern mediumPattern = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)");
    public static final Pattern campaignPattern = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)");
    public static final Pattern contentPattern = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)");
    public static final Pattern termPattern = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)");

    // Methods

    /**
     * Extracts utm parameters from utm referral source string
     */
    public static HashMap<String, String> parseUtmParams(String utmReferralStr) {
        // Null or empty input gives an empty map, without utm_extra.
        if (TextUtils.isEmpty(utmReferralStr)) {
            return new HashMap<>();
        }

        HashMap<String, String> requestParams = new HashMap<>();
        // For non-empty input the raw string is always kept, even when no utm key matches.
        requestParams.put("utm_extra", utmReferralStr);
        Matcher matcher;
        String param;

        // Only the first match per key counts. A key that fails to match or to decode is left out
        // of the map rather than mapped to null.
        matcher = sourcePattern.matcher(utmReferralStr);
        param = extractParam(matcher);
        if (param != null) {
            requestParams.put("utm_source", param);
        }

        matcher = mediumPattern.matcher(utmReferralStr);
        param = extractParam(matcher);
        if (param != null) {
            requestParams.put("utm_medium", param);
        }

        matcher = campaignPattern.matcher(utmReferralStr);
        param = extractParam(matcher);
        if (param != null) {
            requestParams.put("utm_campaign", param);
        }

        matcher = contentPattern.matcher(utmReferralStr);
        param = extractParam(matcher);
        if (param != null) {
            requestParams.put("utm_content", param);
        }

        matcher = termPattern.matcher(utmReferralStr);
        param = extractParam(matcher);
        if (param != null) {
            requestParams.put("utm_term", param);
        }

        return requestParams;
    }

    public static String getAppTrackId(Context ctx) {
        // The default "" makes an unset preference take the fetch branch.
        String instanceId = AppPreferences.getInstance(ctx).prefs.getString("pref_app_track_id", "");

        if (TextUtils.isEmpty(instanceId)) {
            try {
                Task<String> idTask = FirebaseInstallations.getInstance().getId();
                // Tasks.await blocks until the id task completes and throws when called on the
                // main thread, so this method must run off it.
                Tasks.await(idTask);
                instanceId = idTask.getResult();
                // Caching the id lets later calls skip the fetch.
                AppPreferences.getInstance(ctx).prefs.edit().putString("pref_app_track_id", instanceId).apply();
            } catch (Exception e) {
                // On any failure instanceId keeps the empty value read above, so the caller gets
                // an empty string. The error is logged only when crashlytics is enabled.
                if (ctx != null && AppPreferences.getInstance(ctx).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(ctx), e.getMessage(), e);
                }
            }
        }

        return instanceId;
    }

    // Methods : Helpers

    /**
     * @param referralMatcher matcher for a single utm parameter
     * @return referral part of utm string
     */
    public static String extractParam(Matcher referralMatcher) {
        // find returns the first occurrence, and group 2 is the value. Decoding turns "+" and
        // "%20" into spaces, so "spring%20sale" gives "spring sale". An empty value such as
        // "utm_term=" gives "", which is kept.
        if (referralMatcher.find()) {
            String param = referralMatcher.group(2);
            if (param != null) {
                try {
                    return URLDecoder.decode(param, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    new ErrorLogger2();
                    ErrorLogger2.logError("AppTrackUtils", ex.getMessage(), ex);
                    return null;
                } catch (IllegalArgumentException ex) {
                    return null;
                }
            }
        }
        return null;
    }

}
