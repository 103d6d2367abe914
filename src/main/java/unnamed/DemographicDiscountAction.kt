package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * A fully completed profile earns the demographics discount on the room price (LoadRoomsAction,
 * RoomPriceModel.demographicsDiscount): the amount is handed to the screen's discount view.
 */
class DemographicDiscountAction(private val viewModel: HdSharedViewModel, private val discount: Double) : () -> Unit {
    override fun invoke() {
        viewModel.demographicDiscount.postValue(discount)
    }
}
