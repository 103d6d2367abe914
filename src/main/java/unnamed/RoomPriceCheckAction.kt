/*
 * Flags the room selection as cleared when there is a new-user room type, the room list is
 * non-empty, the change-date flag allows it, and the user is not a repeat booker.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.RoomPriceModel

class RoomPriceCheckAction(
    private val viewModel: HdSharedViewModel,
    private val priceModel: RoomPriceModel,
) : () -> Unit {
    override fun invoke() {
        val roomTypeNewUser = priceModel.mRoomTypeNewUser
        if (roomTypeNewUser == null) return
        if (priceModel.mRoomList.isNullOrEmpty()) return

        val changeDateLabel = roomTypeNewUser.is_change_date_label
        // A missing change-date flag is treated the same as true.
        if (changeDateLabel == null || changeDateLabel) {
            if (priceModel.mRoomTypeNewUser.mRepeatBooker) return
            viewModel.isRoomSelectionCleared = true
            return
        }
    }
}
