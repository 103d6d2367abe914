package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The price bar's red-cash line (RoomPromotionAction, run on IO): the promotion text or the rate
 * plan's red-cash message, posted to the text that HdBottomFragment shows in txtRedCashEarnMsg.
 */
class TextAction(private val viewModel: HdSharedViewModel, private val text: String) : () -> Unit {
    override fun invoke() {
        viewModel.setRedcashText(text)
    }
}
