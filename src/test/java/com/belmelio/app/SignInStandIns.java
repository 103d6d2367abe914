package com.belmelio.app;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-ins, in the start's host part, for the sign-in and verification services that the app
 * hands over to and that are not rebuilt (README): they answer as the service does once the user
 * has done their part, so that the app's own code after them runs.
 */
public final class SignInStandIns {
    private SignInStandIns() {
    }

    /**
     * Stand-in for SafetyNet's reCAPTCHA, which runs in Google Play services on a device (the
     * captcha box, CaptchaView): a request with a site key answers a new token, as the service does
     * once the user has solved the challenge; a request without one is refused as the client refuses
     * it. Registered in robolectric.properties.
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
