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

// The decompiled CancelReasonCoroutine(dialog, completion) that BadFeedbackClickListener launches:
// the block that runs cancelReasonCoroutine.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CancelReasonCoroutine(
    dialog: CancellationBottomSheetDialog,
    completion: kotlin.coroutines.Continuation<Unit>?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { cancelReasonCoroutine(dialog) }
