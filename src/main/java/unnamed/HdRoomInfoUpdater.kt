/*
 * Writes the selected room's name, count and price text from the shared view model into the room
 * info text, but only once at least one room is counted.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdRoomInfoUpdater(private val activity: HdActivity) : () -> Unit {

    override fun invoke() {
        if (activity.hdSharedViewModel.roomCount > 0) {
            // With no room type selected, the safe call gives null and toString turns it into the
            // literal text "null".
            val selectedRoomText: String =
                activity.hdSharedViewModel.selectedRoomType?.mRoomName.toString() + " " + activity.hdSharedViewModel.roomCount + " " + activity.hdSharedViewModel.roomPriceText
            activity.viewBinding.roomInfoText.setText(selectedRoomText)
        }
    }
}
