/*
 * Logs a failed SafetyNet reCAPTCHA call under the CaptchaView tag. It names the status code for
 * API errors and uses the exception message otherwise.
 */
package com.belmelio.app.ui.widget;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import unnamed.Logger3;
import com.google.android.gms.common.api.CommonStatusCodes;

public final class FailureLogger implements OnFailureListener {
    @Override
    public final void onFailure(@NonNull Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The numeric status is logged by its CommonStatusCodes name rather than as a bare
            // number.
            Logger3.logError("CaptchaView","Error: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()), null);
        } else {
            Logger3.logError("CaptchaView","Error: " + e.getMessage(), null);
        }
    }
}
