package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The sold-out block's "modify search" tap (HdSoldOutShareAction): tells the detail screen to open the search. */
class RefreshModelAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.modifySearchClicked.postValue(true)
    }
}
