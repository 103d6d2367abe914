/*
 * Decrypts a stored value with a fixed password, then creates a reCAPTCHA client, storing it on
 * the activity or logging the failure message.
 */
package unnamed

import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.activity.login.RegisterActivity

class RecaptchaClientInitializer2(private val activity: RegisterActivity) {
    suspend fun run() {
        val c = AppUtil.decryptWithPassword(activity.preferences!!.getRek(), "KEY_PLACEHOLDER".toByteArray())
        Recaptcha.getClient(activity.getApplication(), c?: "")
            .onSuccess { activity.recaptchaClient = it }
            .onFailure { Logger3.log("chk", it.message) }
    }
}
