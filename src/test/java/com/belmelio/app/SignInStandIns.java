package com.belmelio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-ins, in the start's host part, for the sign-in and verification services that the app
 * hands over to and that are not rebuilt (README): they answer as the service does once the user
 * has done their part, so that the app's own code after them runs. The shadows are registered in
 * robolectric.properties.
 */
public final class SignInStandIns {
    /** The Facebook accounts signed in here, by their access token: Graph's "me" of each. */
    static final Map<String, JSONObject> FACEBOOK_ACCOUNTS = new ConcurrentHashMap<>();

    private SignInStandIns() {
    }

    /**
     * Facebook's login screen (FacebookActivity, started by the SDK's LoginManager): the person signs
     * in to their Facebook account, and the screen hands the app's login request back with a new
     * access token for it, to the activity that started it.
     */
    public static void signInWithFacebook(Activity caller, Intent started, String firstName, String lastName, String email)
            throws JSONException {
        LoginClient.Request request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        String id = String.valueOf(100_000_000_000_000L + FACEBOOK_ACCOUNTS.size() + 1);
        String token = "facebook-token-" + UUID.randomUUID();
        FACEBOOK_ACCOUNTS.put(token, new JSONObject().put("id", id).put("first_name", firstName).put("last_name", lastName)
                .put("name", firstName + " " + lastName).put("email", email));
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), id, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request, accessToken));
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, result);
    }

    /**
     * Google's sign-in screen (the intent of GoogleSignInClient.getSignInIntent): the person picks
     * their Google account, and the screen answers it with an ID token for the app's client.
     */
    public static void signInWithGoogle(Activity caller, Intent started, String firstName, String lastName, String email) {
        String id = String.valueOf(Math.abs(email.hashCode()));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "google-id-token-" + UUID.randomUUID(), email,
                firstName + " " + lastName, firstName, lastName, null, Long.MAX_VALUE / 1000, id,
                Collections.singleton(new Scope("email")));
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, result);
    }

    /**
     * Facebook's Graph API for the accounts signed in above: "me" answers the account of the
     * request's token; every other request goes out as the SDK sends it (and fails here, quietly).
     */
    @Implements(GraphRequest.class)
    public static class FacebookGraph {
        @RealObject
        GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            AccessToken token = request.getAccessToken();
            JSONObject me = token == null ? null : FACEBOOK_ACCOUNTS.get(token.getToken());
            if (!"me".equals(request.getGraphPath()) || me == null) {
                return reflector(GraphRequestReflector.class, request).executeAsync();
            }
            GraphResponse response = new GraphResponse(request, null, me.toString(), me);
            new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
            return null;
        }
    }

    @ForType(GraphRequest.class)
    interface GraphRequestReflector {
        @Direct
        GraphRequestAsyncTask executeAsync();
    }

    /**
     * SafetyNet's reCAPTCHA, which runs in Google Play services on a device (the captcha box,
     * CaptchaView): a request with a site key answers a new token, as the service does once the
     * person has solved the challenge; a request without one is refused as the client refuses it.
     */
    @Implements(SafetyNetClient.class)
    public static class SafetyNetReCaptcha {
        @Implementation
        protected Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
            if (TextUtils.isEmpty(siteKey)) {
                throw new IllegalArgumentException("Null or empty site key in verifyWithRecaptcha");
            }
            String token = "safetynet:" + UUID.randomUUID();
            SafetyNetApi.RecaptchaTokenResponse response = new SafetyNetApi.RecaptchaTokenResponse();
            response.setResult(new SafetyNetApi.RecaptchaTokenResult() {
                @Override
                public String getTokenResult() {
                    return token;
                }

                @Override
                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
            return Tasks.forResult(response);
        }
    }
}
