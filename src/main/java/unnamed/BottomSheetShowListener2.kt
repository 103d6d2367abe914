/*
 * Sets a bottom sheet dialog's peek height to nine tenths of the screen height when the dialog is
 * shown.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R

class BottomSheetShowListener2 : DialogInterface.OnShowListener {

  override fun onShow(dialogInterface: DialogInterface) {
    // This cast throws ClassCastException if the listener is attached to a dialog that is not a
    // BottomSheetDialog.
    val dialog = dialogInterface as BottomSheetDialog
    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    // The system display height is used, not the dialog's window, so a 2000 pixel screen gives an
    // 1800 pixel peek height.
    val dm = Resources.getSystem().displayMetrics
    val screenHeight = dm.heightPixels
    bottomSheet?.let {
      BottomSheetBehavior.from(it).setPeekHeight((screenHeight * 0.9).toInt())
    }
  }
}
