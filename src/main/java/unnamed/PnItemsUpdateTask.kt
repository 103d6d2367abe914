package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Publishes the payment items again (a copy of the map), so the page redraws them. */
class PnItemsUpdateTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.pnItemsLiveData.value = HashMap(items)
    }
}
