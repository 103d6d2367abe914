/*
 * Reads the status bar height and applies it as padding to the footer toolbar of the hotel detail
 * screen.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import kotlin.Unit
import kotlin.jvm.functions.Function0

class StatusBarInsetAction(
    val activity: HdActivity
) : Function0<Unit> {
    override fun invoke() {
        // Status bar height from the system dimension resource, if present
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A zero id means the resource is missing, so the value already held in selectedRoomIndex
        // is reused.
        if (resourceId > 0) {
            activity.selectedRoomIndex = activity.resources.getDimensionPixelSize(resourceId)
        }
        UiUtils.applyStatusBarPadding(
            activity.selectedRoomIndex,
            activity.viewBinding.footerSection.toolbar
        )
    }
}
