/*
 * Sets a bottom sheet dialog's peek height and maximum height to 80 percent of the display height
 * when the dialog is shown. It does this only when the design bottom sheet frame exists and the
 * owning fragment still has an activity and is added, not detached and not being removed. Failures
 * are caught and logged only if crash reporting is enabled.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog

/** Sizes the bottom sheet to 80% of the screen height once the dialog is shown. */
class LoyaltyOnBoardingShowListener(val fragment: LoyaltyOnBoardingBottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException if the shown dialog is not a BottomSheetDialog.
        val bottomSheet: FrameLayout? = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val activity: FragmentActivity? = this.fragment.activity
            if (activity != null && this.fragment.isAdded && !this.fragment.isDetached && !this.fragment.isRemoving) {
                try {
                    // System metrics give the full display height, not the window's. For example,
                    // 2000 px times 0.8 gives 1600 px, and toInt truncates any fraction.
                    val peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.8).toInt()
                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight)
                    // Using the same value for the maximum height keeps the sheet from growing
                    // past its peek.
                    BottomSheetBehavior.from(bottomSheet).maxHeight = peekHeight
                } catch (e: Exception) {
                    val config: AppPreferences? = AppPreferences.getInstance(activity)
                    if (config != null && config.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this.fragment), e.message, e)
                    }
                }
            }
        }
    }
}
