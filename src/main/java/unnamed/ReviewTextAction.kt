/*
 * Shows the review dialog's message text, reading the shared string reference at call time so
 * later assignments to it are shown.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

class ReviewTextAction(val dialog: ReviewBottomSheetDialog, val text: kotlin.jvm.internal.Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        dialog.reviewBinding.messageText.text = text.element
        dialog.reviewBinding.messageText.visibility = View.VISIBLE
    }
}
