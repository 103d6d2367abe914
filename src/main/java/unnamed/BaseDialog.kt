package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * The base of the app's plain dialogs (ErrorDialog, PaymentErrorDialog, PaymentStatusDialog,
 * ProfileExitNudgeDialog, FeedbackDialog; written: the class was missing): an android.app.Dialog
 * on the given activity with its labels (dbHelper) and preferences (appPreference). The (Boolean)
 * callback the subclasses override with empty bodies is the dialog's onWindowFocusChanged.
 */
abstract class BaseDialog(activity: Activity?) : Dialog(activity!!) {
    val dbHelper: DbHelper = DbHelper.getInstance(activity)
    val appPreference: AppPreferences = AppPreferences.getInstance(activity)
}
