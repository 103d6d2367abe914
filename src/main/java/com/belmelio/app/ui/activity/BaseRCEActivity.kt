package com.belmelio.app.ui.activity

import android.os.Bundle
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.MultiCallbackAdapter
import unnamed.RecaptchaClientCallback
import unnamed.RecaptchaSuccessAdapter

/**
 * The client is built only while the stored flag says reCAPTCHA is not yet initialized; success
 * and failure are both reported to listeners scoped to this activity.
 */
abstract class BaseRCEActivity : BaseActivity() {
    var recaptchaClient: RecaptchaTasksClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!mPref.isRecaptchaInitialized) {
            try {
                // The stored reCAPTCHA key is decrypted before the client is created
                val rek = AppUtil.decryptWithPassword(mPref.googleREK, "2.1.1".toByteArray())
                // When decryption yields null, no client is requested and the flag stays
                // unchanged.
                if (rek != null) Recaptcha
                    .getTasksClient(application, rek)
                    .addOnSuccessListener(this, RecaptchaSuccessAdapter(RecaptchaClientCallback(this), 0))
                    .addOnFailureListener(this, MultiCallbackAdapter(this, 11))
            } catch (ex: Exception) {
                // Failures never reach the user; they are logged only when logging is enabled.
                if (mPref != null && mPref.isLoggingEnabled) ErrorLogger2().logError(
                    AppUtil.getTag(this),
                    ex.message,
                    ex
                )
            }
        }
    }
}
