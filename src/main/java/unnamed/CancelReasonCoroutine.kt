package unnamed

import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the "select a reason" label off the main thread and shows it as a toast.
suspend fun cancelReasonCoroutine(dialog: CancellationBottomSheetDialog) {
    val msg = withContext(Dispatchers.IO) {
        dialog.dbHelper?.getLabel("lbl_please_select_reason")
    }
    // msg is null when the dialog has no translator, and showToast receives that null.
    UiUtils.showToast(dialog.context, msg, false)
}
