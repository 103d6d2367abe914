/*
 * Switches the hotel detail status bar between two modes and moves the toolbar to match. White
 * mode uses a white bar with dark icons, and transparent mode uses a clear bar with default icons.
 * Each call to invoke applies the mode fixed at construction. In each mode the status bar height
 * goes either to the toolbar's top padding or to the offset passed to
 * PermissionUtils.applyStatusBarOffset.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Build
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdStatusBarUpdater(private val activity: HdActivity, private val showWhiteStatusBar: Boolean) : () -> Unit {

    override fun invoke() {
        // The light status bar flag and the status bar colour both need API 23, so older devices
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            if (showWhiteStatusBar) {
                // Plain assignment replaces every other system UI flag rather than adding to them.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color_white)
                PermissionUtils.applyStatusBarOffset(
                    0,
                    activity.viewBinding.footerSection.toolbar
                )
                // White mode passes offset 0 and pads the toolbar by the status bar height, so its
                // content sits below the bar.
                activity.viewBinding.footerSection.toolbar
                    .setPadding(0, activity.statusBarHeight, 0, 0)
            } else {
                decorView.systemUiVisibility = 0
                activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
                // Transparent mode swaps the two: the offset gets the status bar height and the
                // padding is cleared.
                PermissionUtils.applyStatusBarOffset(
                    activity.statusBarHeight,
                    activity.viewBinding.footerSection.toolbar
                )
                activity.viewBinding.footerSection.toolbar
                    .setPadding(0, 0, 0, 0)
            }
        }
    }
}
