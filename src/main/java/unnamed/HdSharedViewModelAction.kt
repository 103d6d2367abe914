package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The room list adapter was (re)built (LoadRoomsAction): the screen redraws the rooms. */
class HdSharedViewModelAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshRoomsData.postValue(true)
    }
}
