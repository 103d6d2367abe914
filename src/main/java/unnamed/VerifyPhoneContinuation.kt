/*
 * Reads the already-verified label from the database on the IO dispatcher, then shows it in an
 * info dialog back on the caller's dispatcher.
 */
package unnamed

import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showPhoneAlreadyVerified(activity: VerifyPhoneNumberActivity) {
    val msg = withContext(Dispatchers.IO) {
        activity.dbHelper.getLabel("pm_number_already_verified")
    }
    UiUtils.showInfoDialog(activity, msg)
}
