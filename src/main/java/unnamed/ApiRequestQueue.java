package unnamed;

import android.content.Context;

import com.belmelio.app.model.OAuthTokenModel;

/**
 * Sends the guest-token request of OAuthTokenHelper (request code 72) without a bearer token and
 * stores the token it gets: the token itself and the time it expires (epoch seconds), which
 * OAuthTokenHelper.isTokenExpired reads. The answer then goes to the listener, if one was given.
 */
public final class ApiRequestQueue extends BaseAdHandler {
    public DialogEventListener listener;

    public ApiRequestQueue(Context context) {
        super(context);
    }

    public final void execute(ApiRequest3 request, Class<?> responseClass) {
        if (listener != null) {
            callbacks = listener;
        }
        sendWithoutAuth(request, responseClass);
    }

    @Override
    public void logResponse(Object response, boolean isRaw) {
        super.logResponse(response, isRaw);
        if (request != null && request.requestId == 72 && response instanceof OAuthTokenModel) {
            OAuthTokenModel token = (OAuthTokenModel) response;
            if (token.mAccessToken != null && token.mExpiresIn != null) {
                AppPreferences preferences = AppPreferences.getInstance(context);
                preferences.setOAuthToken(token.mAccessToken);
                preferences.setOAuthTokenRefreshTime(System.currentTimeMillis() / 1000 + token.mExpiresIn);
            }
        }
    }
}
