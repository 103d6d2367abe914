/*
 * Decrypts a key held in preferences and uses it to ask the reCAPTCHA library for a tasks client
 * when the activity is created. On success the client goes to RecaptchaClientCallback.
 * Asynchronous failures and exceptions thrown while starting the request are both logged through
 * ErrorLogger2, only when crash reporting is enabled, and are never retried.
 */
package com.belmelio.app.ui.activity

import android.os.Bundle
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.RecaptchaClientCallback

abstract class BaseRCEActivity : BaseActivity() {
    var recaptchaClient: RecaptchaTasksClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made only while the field is still null, and nothing in this class
        // assigns it.
        if (recaptchaClient == null) {
            try {
                // The stored reCAPTCHA key is decrypted before the client is created
                val rek = AppUtil.decryptWithPassword(preferences!!.getRek(), "2.1.1".toByteArray())
                // A null decrypted key skips the request silently.
                if (rek != null) Recaptcha
                    .getTasksClient(application, rek)
                    .addOnSuccessListener(this) { client -> RecaptchaClientCallback(this).invoke(client) }
                    .addOnFailureListener(this) { e ->
                        if (preferences?.isCrashlyticsEnabled() == true) ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
            } catch (ex: Exception) {
                // This catches synchronous failures, such as decryption errors or the
                // NullPointerException from preferences!! when preferences is null.
                if (preferences?.isCrashlyticsEnabled() == true) ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    ex.message,
                    ex
                )
            }
        }
    }
}
