package unnamed

import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment

/**
 * The rooms-and-guests picker's answer to the search sheet (RoomPickerShowAction): the picker has
 * written the counts to the booking session, so the sheet redraws its rooms label.
 */
class RoomSelectionListener(private val sheet: SearchQueryBottomSheetDialog) : RoomNumberPickerFragment.RoomNumberListener {
    override fun onRoomNumbersChosen() {
        sheet.updateRoomsLabel()
    }
}
