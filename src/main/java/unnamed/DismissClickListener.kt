/*
 * Click listener that closes a CancellationBottomSheetDialog; kind 0 only dismisses, and any other
 * kind first calls onRetry on the shared pendingCallback if one is set.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog

class DismissClickListener(val bs: CancellationBottomSheetDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                bs.dismiss()
            }
            else -> {
                bs.apply {
                    CancellationBottomSheetDialog.pendingCallback?.onRetry()
                    dismiss()
                }
            }
        }
    }

}
