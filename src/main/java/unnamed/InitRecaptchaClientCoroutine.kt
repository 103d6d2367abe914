/*
 * Builds a suspend block that fetches a reCAPTCHA client for the site key, stores it on the dialog
 * on success, and logs a failure only when the dialog's app config exists and has Crashlytics
 * enabled.
 */
package unnamed

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that creates the reCAPTCHA client for [dialog] and logs the failure, if any.
 */
fun initRecaptchaClientCoroutine(
    application: Application,
    siteKey: String,
    dialog: com.belmelio.app.ui.fragment.dialog.BaseRCEDialogFragment
): suspend CoroutineScope.() -> Unit = {
    val result = Recaptcha.getClient(application, siteKey)
    if (result.isSuccess) {
        // Cannot throw here, because success was checked first.
        dialog.recaptchaClient = result.getOrThrow()
    }
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull != null) {
        val preferences = dialog.appConfig
        if (preferences != null && preferences.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(dialog), exceptionOrNull.message, exceptionOrNull)
        }
    }
}
