package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Shows or hides the price (RoomPromotionAction, run on IO), through the view model's isPriceVisible. */
class PriceVisibilityAction(private val viewModel: HdSharedViewModel, private val visible: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.setPriceVisible(visible)
    }
}
