/*
 * Reads the no-network label on the IO dispatcher, then shows it as a toast from the activity.
 */
package unnamed

import com.belmelio.app.ui.activity.login.SocialLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SocialLoginActivity.showOfflineMsg() {
    val msg = withContext(Dispatchers.IO) {
        dbHelper.getLabel("ad_no_network")
    }
    UiUtils.showToast(this, msg, false)
}
