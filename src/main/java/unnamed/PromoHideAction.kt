package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** A user-specific price sale replaces the promo (RoomPromotionAction, run on IO): the promo is no longer shown. */
class PromoHideAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isPromoVisible = false
    }
}
