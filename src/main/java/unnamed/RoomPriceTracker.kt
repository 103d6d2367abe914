package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Keeps the choice's tracked values in step after RoomPriceSetupTask set selectedRoomType and
 * selectedRatePlan directly: the plan code, the room's rank and the bar's room code, as
 * HdSharedViewModel.selectRoom keeps them (BookNowClickAction's event reads them).
 */
class RoomPriceTracker(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedRatePlanCode = viewModel.selectedRatePlan?.ratePlanCode
        viewModel.selectedRoomIndex = viewModel.roomTypes.indexOf(viewModel.selectedRoomType)
        viewModel.roomTypeId.postValue(viewModel.selectedRoomType?.mRoomCode ?: "")
    }
}
