package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/** An error label key posted by the view model (postError): the loader closes and the general error dialog shows its text. */
class ErrorEventHandler(private val activity: BookingPayNowActivity) : (String?) -> Unit {
    override fun invoke(labelKey: String?) {
        if (labelKey.isNullOrEmpty()) return
        activity.loadingDialog2?.dismiss()
        if (!activity.isDestroyed && !activity.isFinishing) {
            PaymentErrorDialog(activity, "dialog_general_error", false, activity.dbHelper.getLabel(labelKey), activity)
        }
    }
}
