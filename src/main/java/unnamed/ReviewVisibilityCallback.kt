/*
 * Shows or hides the review dialog's review layout according to the flag. It does nothing once the
 * dialog or its activity is gone or going away.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

//Review dialog
class ReviewVisibilityCallback (val dialog: ReviewBottomSheetDialog) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (dialog.activity == null ||
            !dialog.isAdded ||
            dialog.isDetached ||
            dialog.isRemoving ||
            dialog.activity == null ||
            dialog.activity!!.isDestroyed ||
            dialog.activity!!.isFinishing
        ) {
            return
        }
        if (isVisible) {
            dialog.reviewBinding.reviewLayout.visibility = View.VISIBLE
        } else {
            // Hidden uses GONE, so the layout also stops taking space.
            dialog.reviewBinding.reviewLayout.visibility = View.GONE
        }
    }
}
