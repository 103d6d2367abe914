package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The detail page's add-on load has ended, whatever it found. */
class FinishLoadLambda(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isAddOnsLoading.postValue(false)
    }
}
