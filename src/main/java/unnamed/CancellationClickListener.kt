/*
 * Handles a click in the cancellation sheet: action 0 reports confirmation to the shared pending
 * callback, and any other value reports retry.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog

class CancellationClickListener(
    private val dialog: CancellationBottomSheetDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) {
            CancellationBottomSheetDialog.pendingCallback?.onConfirmed()
        } else {
            CancellationBottomSheetDialog.pendingCallback?.onRetry()
        }
        // Dismisses after notifying, whichever callback ran.
        dialog.dismiss()
    }
}
