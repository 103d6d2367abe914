/*
 * Builds the activity's reCAPTCHA client from a key decrypted out of stored preferences and saves
 * it in recaptchaClient on success. Failures are logged, and they are sent to error reporting only
 * when it is enabled.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import kotlinx.coroutines.CancellationException

suspend fun NewOnBoardActivity.initializeRecaptchaClient() {
    try {
        // A null mPref throws here and lands in the generic catch, and a null decryption result
        // becomes an empty key.
        val secret =
            AppUtil.decryptWithPassword(mPref!!.getRek(), "2.1.1".toByteArray()) ?: ""
        Recaptcha.getClient(this@initializeRecaptchaClient.application, secret)
            .onSuccess { client ->
                recaptchaClient = client
            }
            .onFailure { e ->
                Logger3.log("chk", e.message)
                if (mPref?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this@initializeRecaptchaClient), e.message, e)
                }
            }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic handler.
        throw e
    } catch (e: Exception) {
        // Other exceptions are reported only when logging is enabled; otherwise they are swallowed.
        if (mPref?.isCrashlyticsEnabled() == true) {
            ErrorLogger2.logError(AppUtil.classTag(this@initializeRecaptchaClient), e.message, e)
        }
    }
}
