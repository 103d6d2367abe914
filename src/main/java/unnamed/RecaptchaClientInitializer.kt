/*
 * Creates a reCAPTCHA client for VerifyOtpActivity and stores it in activity.recaptchaClient;
 * because initialize is a suspend function, it must be called from a coroutine. The key comes from
 * decrypting a stored preference value. On failure recaptchaClient stays unset, and the error is
 * logged only when Crashlytics is enabled.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.onboarding.VerifyOtpActivity

class RecaptchaClientInitializer(private val activity: VerifyOtpActivity) {
    suspend fun initialize() {
        try {
            // A null preferences object throws here, and the outer catch handles it.
            val enc = activity.preferences!!.getRek()
            val apivers = "2.1.1".toByteArray(Charsets.UTF_8)
            val decrypt = AppUtil.decryptWithPassword(enc, apivers) ?: ""
            Recaptcha.getClient(activity.application, decrypt)
                .onSuccess { activity.recaptchaClient = it }
                .onFailure {
                    Logger3.log("chk", it.message)
                    if (activity.preferences?.isCrashlyticsEnabled() == true) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), it.message, it)
                    }
                }

        } catch (e: Exception) {
            if (activity.preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
            }
        }
    }
}
