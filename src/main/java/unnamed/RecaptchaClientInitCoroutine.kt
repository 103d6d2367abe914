/*
 * Runs on the main dispatcher in its own scope: it decrypts a key read from preferences, asks the
 * reCAPTCHA library for a client with that key, and stores the client on the login activity or
 * logs the error message.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.activity.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal fun LoginActivity.initializeRecaptchaClient() {
    CoroutineScope(
        Dispatchers.Main + SupervisorJob()
    ).launch {

        // If decryption returns null, an empty key is passed on, so getClient is still called.
        val key =
            AppUtil.decryptWithPassword(
                preferences.getRek(),
                "2.1.1".toByteArray()
            ) ?: ""

        // getClient returns a Result; only its success branch sets recaptchaClient.
        Recaptcha.getClient(application, key).run {
            onSuccess {
                recaptchaClient = it
            }
            onFailure {
                Logger3.log("chk", it.message)
            }
        }


    }
}
