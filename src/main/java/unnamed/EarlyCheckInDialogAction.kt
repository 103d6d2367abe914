/*
 * Opens the early check-in add-on bottom sheet from the hotel detail screen when called as a
 * no-argument callback.
 */
package unnamed

import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import kotlin.Unit
import kotlin.jvm.functions.Function0

class EarlyCheckInDialogAction(
    val activity: HdActivity
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing unless early check-in details are loaded and the activity is resumed, not
        // finishing and not destroyed, so show() is not called on a closing screen.
        if (activity.hotelDetail != null && activity.hotelDetail!!.earlyCheckInDetails != null && activity.resumed && !activity.isFinishing && !activity.isDestroyed) AddonInfoBottonSheetDialog.newInstance(
            "eclc",
            activity.hdSharedViewModel.earlyCheckinFilterKey,
            activity.hotelDetail!!.earlyCheckInDetails.url,
            activity.hotelDetail!!.earlyCheckInDetails.info,
            "",
            ""
        ).show(activity.supportFragmentManager, "")
    }
}
