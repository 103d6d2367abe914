/*
 * Sizes an add-on info bottom sheet when its dialog is shown, setting the peek height and the
 * maximum height to the same fraction of the screen.
 */
package unnamed

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog

class BottomSheetHeightListener(val dialog: AddonInfoBottonSheetDialog) : OnShowListener {

    // Limits the bottom sheet to 80% of the screen height.
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast requires this listener to be attached to a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the sheet container is missing, the sheet keeps its default size.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val displayMetrics = dialog.resources.displayMetrics
            // For example, a 2000 px tall display gives 1600.
            val height: Int = (displayMetrics.heightPixels * .8).toInt()
            BottomSheetBehavior.from(bottomSheet).peekHeight =
                height
            BottomSheetBehavior.from(bottomSheet).maxHeight = height
        }
    }
}
