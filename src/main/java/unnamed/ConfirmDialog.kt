package unnamed

import android.app.Dialog
import android.content.Context

/**
 * A confirmation dialog: its confirm button (ClickDispatcher12 case 23) tells the callback and
 * closes the dialog.
 */
class ConfirmDialog(context: Context, val callback: Callback) : Dialog(context) {
    interface Callback {
        fun onConfirm()
    }
}
