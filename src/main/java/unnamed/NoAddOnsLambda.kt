package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The add-on answer listed nothing to show: the detail page's add-on list is posted empty. */
class NoAddOnsLambda(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hdAddOns.postValue(ArrayList())
    }
}
