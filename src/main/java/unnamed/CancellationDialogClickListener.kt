/*
 * Handles a click on a cancellation sheet button: action 0 only dismisses the dialog, and any
 * other value also tracks an event and retries first.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog

/**
 * Click listener wrapper for dialog buttons
 */
class CancellationDialogClickListener(
    private val dialog: CancellationBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.trackCancellationEvent("bookingdetails_cancelno_clicked")
                // The callback is shared through the dialog class's companion, and a null value
                // simply skips the retry.
                CancellationBottomSheetDialog.pendingCallback?.onRetry()
                dialog.dismiss()
            }
        }
    }
}
