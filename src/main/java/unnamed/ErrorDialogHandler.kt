package unnamed

import android.content.Context
import java.util.HashMap

/**
 * Was missing (PopupObserver kind 1, a bank-details check whose answer names no account holder): once
 * the "oops_something_went_wrong" label is loaded, it is shown in the app's alert dialog.
 */
class ErrorDialogHandler(private val context: Context) : TranslationCallback {
    override fun onTranslated(label: String) {}

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
        UiUtils.showAlertDialog(context, "", labels?.get("oops_something_went_wrong"), true, null, false)
    }
}
