/*
 * Shows a RoomNumberPickerFragment from a SearchQueryBottomSheetDialog, but only while the dialog
 * is attached and its activity is neither finishing nor destroyed.
 */
package unnamed

import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment
import kotlin.jvm.internal.Lambda

class RoomPickerShowAction(val bs: SearchQueryBottomSheetDialog) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (bs.activity != null) {
            val activity = bs.requireActivity()
            if ((!activity.isDestroyed && !activity.isFinishing)) {
                if (bs.activity != null && bs.isAdded && !bs.isDetached && !bs.isRemoving) {
                    RoomNumberPickerFragment.newInstance().apply {
                        show(bs.fm, "RoomNumberPickerFragment")
                        // The listener is set after show and wraps the sheet, so room choices are
                        // passed back to it.
                        listener = RoomSelectionListener(bs)
                    }
                }
            }
        }
    }

}
