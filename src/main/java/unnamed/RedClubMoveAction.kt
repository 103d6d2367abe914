package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The Red Club purchase continues to the membership screen (param_redclub_purchase_move).
 */
class RedClubMoveAction(private val vm: PpSharedVm, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        vm.redClubPurchaseMove.value = value
    }
}
