package unnamed

import com.belmelio.app.ui.pp.BookingPayNowActivity

/**
 * An error posted by the view model (postError: one of its message vars, which TranslationLoader2 fills
 * with the label texts): the loader closes and the general error dialog shows it.
 */
class ErrorEventHandler(private val activity: BookingPayNowActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message.isNullOrEmpty()) return
        activity.loadingDialog2?.dismiss()
        if (!activity.isDestroyed && !activity.isFinishing) {
            PaymentErrorDialog(activity, "dialog_general_error", false, message, activity)
        }
    }
}
