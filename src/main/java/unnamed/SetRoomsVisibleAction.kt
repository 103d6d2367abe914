package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The rooms of the detail page are loaded (LoadRoomsAction): the room choice is available. */
class SetRoomsVisibleAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isRoomAvailable.postValue(true)
    }
}
