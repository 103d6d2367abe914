package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The chosen rate plan earns loyalty points (LoadRoomsAction): its door-points message is shown. */
class ShowLoyaltyAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.doorPointsMessage.postValue(viewModel.selectedRatePlan?.loyaltyPropertyModel?.doorPointsMessage)
    }
}
