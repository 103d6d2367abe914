/*
 * Creates a reCAPTCHA client for the profile setup screen. A preferences value is decrypted with a
 * fixed password and passed, on the main thread, to the library, and the resulting client is kept
 * on the activity. Failures are caught and sent to the error logger only when the Crashlytics
 * preference is on.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recaptchaInitCoroutine2(activity: SetUpProfileActivity) {
    try {
        // Null preferences throw here, and the catch then logs nothing.
        val key = activity.preferences!!.getRek()
        val cipherPatch = "PASSWORD_PLACEHOLDER".toByteArray()
        val chk = AppUtil.decryptWithPassword(key, cipherPatch) ?: ""
        withContext(Dispatchers.Main) {
            recaptchaClientCoroutine(activity, chk)
        }
    } catch (e: Exception) {
        if (activity.preferences?.isCrashlyticsEnabled() == true) {
            ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
        }
    }
}
private suspend fun recaptchaClientCoroutine(activity: SetUpProfileActivity, key: String) {
    Recaptcha.getClient(activity.application, key)
        .onSuccess {
            activity.recaptchaClient = it
        }.onFailure { error ->
            Logger3.debug("chk", error.message)
            if (activity.preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(activity), error.message, error)
            }
        }
}
