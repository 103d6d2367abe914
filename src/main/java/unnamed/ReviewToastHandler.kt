/*
 * Shows a non-blank message in an info dialog only while the review sheet is attached and its
 * activity is neither destroyed nor finishing. In any other case the message is dropped.
 */
package unnamed

import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog

class ReviewToastHandler(private val reviewDialog: ReviewBottomSheetDialog) : Function1<String?, Unit> {
    override fun invoke(toast: String?) {
        if (reviewDialog.activity != null && reviewDialog.isAdded
            && !reviewDialog.isDetached && !reviewDialog.isRemoving
            && reviewDialog.activity != null && !reviewDialog.activity!!.isDestroyed && !reviewDialog.activity!!.isFinishing
            && toast != null && !toast.isBlank()
        ) {
            UiUtils.showInfoDialog(reviewDialog.activity, toast)
        }
    }
}
