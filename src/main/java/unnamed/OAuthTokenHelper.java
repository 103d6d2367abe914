/*
 * Requests a new OAuth token with client credentials and checks whether the stored token's refresh
 * time has passed. refreshOAuthToken clears the saved token and builds a locale-scoped oauth/token
 * URL. It adds a Basic Authorization header and a grant parameter, then hands the request to an
 * ApiRequestQueue, which parses an OAuthTokenModel and reports to the optional listener.
 * isTokenExpired compares the current time with the saved refresh time plus a margin.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.belmelio.app.model.OAuthTokenModel;
import com.belmelio.app.util.extension.AppSK;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class OAuthTokenHelper
{
	public static void refreshOAuthToken(Context context, DialogEventListener oAuthRefreshListener)
	{
		if (context == null)
		{
			return;
		}
		AppPreferences.getInstance(context).setOAuthToken(null);
		ApiRequestQueue apiRequestQueue = new ApiRequestQueue(context);
		if (oAuthRefreshListener != null)
		{
			apiRequestQueue.listener = oAuthRefreshListener;
		}
		String authorizationHeader = AppSK.keys.getClientCredentials();
		if (!TextUtils.isEmpty(authorizationHeader))
		{
			// Flag 2 is Base64.NO_WRAP, so the encoded header has no line breaks; empty
			// credentials are sent unchanged.
			authorizationHeader = "Basic " + Base64.encodeToString(authorizationHeader.getBytes(), 2);
		}
		Uri.Builder buildUpon = Uri.parse("https://bookings.example").buildUpon();
		buildUpon.appendPath(AppPreferences.getInstance(apiRequestQueue.context).getLocale());
		buildUpon.appendPath("oauth");
		buildUpon.appendPath("token");
		ApiRequest3 apiRequest3 = new ApiRequest3(72, 1, buildUpon.build().toString());
		apiRequest3.addHeader("Authorization", authorizationHeader);
		try
		{
			apiRequest3.addParam("client_credentials", "grant_type");
		}
		catch (JSONException e)
		{
			// A JSON failure is logged only when crash reporting is enabled, and the request is
			// still sent.
			if (apiRequestQueue.context != null && AppPreferences.getInstance(apiRequestQueue.context).isCrashlyticsEnabled())
			{
				new ErrorLogger2();
				ErrorLogger2.logError(AppUtil.classTag(apiRequestQueue), e.getMessage(), e);
			}
		}
		apiRequestQueue.execute(apiRequest3, OAuthTokenModel.class);
	}
	
	public static boolean isTokenExpired(Context context)
	{
		if (context == null)
		{
			return true;
		}
		// Compares the current time in minutes with the saved time, read as seconds, plus 10
		// minutes. For example, a saved 6000 s is 100 min, so this returns true once now exceeds
		// 110 min. A missing value (0) or a null context returns true.
		return TimeUnit.MILLISECONDS.toMinutes(Calendar.getInstance().getTimeInMillis()) > TimeUnit.SECONDS.toMinutes(AppPreferences.getInstance(context).prefs.getLong("pref_oauth_token_refresh_time", 0)) + 10;
	}
}
