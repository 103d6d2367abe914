package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Rooms came back for the dates (ModelRefreshAction): the property is not sold out. */
class ModelObserver(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isSoldOut.postValue(false)
    }
}
