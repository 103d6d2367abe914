/*
 * Sizes the loyalty terms bottom sheet when its dialog is shown, capping both peek and maximum
 * height at 80% of the screen height.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyTnCBottomSheetDialog

class LoyaltyTnCSheetShowListener(@JvmField val dialog: LoyaltyTnCBottomSheetDialog) :
    DialogInterface.OnShowListener {

    /**
     * Applies 80% of the screen height to the bottom sheet's behavior.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // This value is the screen height in pixels; 2000 pixels gives a height of 1600. If
            // the sheet view is not found, nothing changes.
            val dpWidth = dialog.resources.displayMetrics.heightPixels
            val peekHeight = (dpWidth * 0.8).toInt()
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight)
            BottomSheetBehavior.from(bottomSheet).maxHeight = peekHeight
        }
    }
}
