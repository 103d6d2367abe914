package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * LoadRoomsAction: no room came back for the stay, so the sold-out block (HdSoldOutFragment, isEnabledFlag) shows;
 * a stay with rooms hides it (SetHdFlagLambda false).
 */
class SetRatePlanVisibleAction(private val viewModel: HdSharedViewModel, private val visible: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isEnabledFlag.postValue(visible)
    }
}
