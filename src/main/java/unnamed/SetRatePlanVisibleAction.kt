package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Shows or hides the detail page's rate plans (LoadRoomsAction: no rooms came back). */
class SetRatePlanVisibleAction(private val viewModel: HdSharedViewModel, private val visible: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.setRatePlanVisible(visible)
    }
}
