package unnamed

import android.app.Activity

/**
 * "Not now" or cancel on the notification prompt: stores when it was turned away, so
 * AppUtils.showNotificationDialog waits the label's gap ("notification_dialog_time_gap") before
 * showing it again.
 */
class DismissAction(private val activity: Activity, private val source: String?) : () -> Unit {
    override fun invoke() {
        AppPreferences.getInstance(activity).prefs.edit()
            .putLong("PREF_NOTIFICATION_DIALOG_CANCEL", System.currentTimeMillis()).apply()
    }
}
