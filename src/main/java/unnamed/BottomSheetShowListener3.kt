/*
 * Configures the dialog's design_bottom_sheet frame each time the dialog is shown, with sheetType
 * choosing one of four setups. Every branch expands the sheet and fits it to its content. They
 * differ in whether a drag can hide the sheet, whether collapse is skipped, and whether the sheet
 * fills its parent or gets a peek height. If the frame is not found, nothing changes.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R

class BottomSheetShowListener3(private val sheetType: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (sheetType) {
            0 -> {
                // The cast requires this listener to be attached to a BottomSheetDialog; any other
                // DialogInterface throws ClassCastException here.
                val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Type 0 is expanded and not hideable, so dragging down cannot dismiss the
                    // sheet.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).isHideable = false
                    BottomSheetBehavior.from(bottomSheet).isFitToContents = true
                }
            }

            1 -> {
                val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = true
                    behavior.isFitToContents = true
                    // With skipCollapsed, hiding from the expanded state goes straight to hidden
                    // instead of stopping at collapsed.
                    behavior.skipCollapsed = true
                }
            }

            2 -> {
                val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = true
                    behavior.isFitToContents = true
                    behavior.skipCollapsed = false
                    // Type 2 sets an expanded offset of 80 pixels, keeps the collapsed state
                    // reachable and stretches the frame to full height.
                    behavior.expandedOffset = 80
                    // The params object is changed and then assigned back so that the frame is
                    // laid out again at MATCH_PARENT height.
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                }
            }

            else -> {
                // Any sheetType other than 0, 1 or 2 lands here: hideable and expanded, with a
                // peek height for the collapsed state.
                val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).isHideable = true
                    BottomSheetBehavior.from(bottomSheet).isFitToContents = true
                    // Any exception while reading display metrics or setting the peek height is
                    // swallowed, and the settings made above stay in place.
                    try {
                        // The peek height is 60% of the system display height, truncated. For
                        // example, 2001 px gives 1200.6, stored as 1200.
                        val peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.6).toInt()
                        BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight
                    } catch (ignore: Exception) {
                    }
                }

            }
        }
    }
}
