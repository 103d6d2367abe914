/*
 * Obtains a reCAPTCHA client for the phone verification activity. A stored preference value is
 * decrypted into a site key, and the client is requested on the main dispatcher. On success the
 * client is stored on the activity. Failures are logged when the preference allows, and
 * cancellation is passed on.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.initializeRecaptchaClient(appCompatActivity: VerifyPhoneNumberActivity) {

    try {
        val googleREK: String? = appCompatActivity.mPref.getRek()
        // If decryption returns null, the site key falls back to an empty string rather than
        // stopping here.
        val siteKey = AppUtil.decryptWithPassword(googleREK, "2.1.1".toByteArray(Charsets.UTF_8)) ?: ""
        Logger3.log("chk", siteKey)
        withContext(Dispatchers.Main) {
            Recaptcha.getClient(
                appCompatActivity.application, siteKey
            ).also {
                it.onSuccess { client ->
                    appCompatActivity.recaptchaClient = client
                }
                it.onFailure { exception ->
                    Logger3.log("chk", exception.message)
                    appCompatActivity.mPref?.apply {
                        if (isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(appCompatActivity), exception.message, exception)
                    }
                }
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so cancellation ends the coroutine instead of being swallowed by the generic
        // handler below.
        throw exception
    } catch (exception: Exception) {
        // Other exceptions from key derivation or client setup stop here and never reach the caller.
        appCompatActivity.mPref?.apply {
            if (isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(appCompatActivity), exception.message, exception)
        }
    }
}
