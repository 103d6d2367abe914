package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The screen's update after SharedDataCheckTask chose the new-user room or cleared the choice: the
 * price bar's room and its rate-plan line follow the selection, and the chosen price is shown again
 * (as HdSharedViewModel.selectRoom hands them on).
 */
class ViewModelStateUpdate(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.roomTypeId.value = viewModel.selectedRoomType?.mRoomCode ?: ""
        viewModel.isRatePlanVisible.value = viewModel.selectedRoomType != null
        viewModel.showChosenPrice()
    }
}
