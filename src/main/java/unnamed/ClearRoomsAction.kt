package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The room prices are in (LoadRoomsAction): the loading state of the price rows ends, and the chosen plan's Red Club price shows again. */
class ClearRoomsAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isLoading.postValue(false)
        viewModel.doOnUI { viewModel.showRedClubPrice() }
    }
}
