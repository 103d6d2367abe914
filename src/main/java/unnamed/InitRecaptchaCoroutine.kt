/*
 * Suspends while it fetches a reCAPTCHA client for the site key. On success it stores the client
 * on the fragment. On failure the fragment's client is not assigned, and the error is logged only
 * when appConfig exists and Crashlytics is enabled.
 */
package unnamed

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.belmelio.app.ui.fragment.dialog.BaseRCEDialogFragment

suspend fun initializeRecaptchaClient(application: Application, siteKey: String, fragment: BaseRCEDialogFragment) {
    Recaptcha.getClient(application, siteKey)
        .onSuccess {
            fragment.recaptchaClient = it
        }.onFailure {
            val infoForMigrationStatus = BaseRCEDialogFragment.DEFAULT_INT
            val appConfig = fragment.appConfig
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(fragment), it.message, it)
            }
        }
}
