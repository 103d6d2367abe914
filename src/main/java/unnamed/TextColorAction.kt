package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The colour of the price bar's red-cash line (RoomPromotionAction, run on IO): a colour resource
 * id, yellow for a user-specific price sale and white otherwise.
 */
class TextColorAction(private val viewModel: HdSharedViewModel, private val colorRes: Int) : () -> Unit {
    override fun invoke() {
        viewModel.promoTextColor.postValue(colorRes)
    }
}
