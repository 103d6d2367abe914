package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Replaces the payment items of the page. */
class SetPnItemsTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.pnItemsLiveData.value = items
    }
}
