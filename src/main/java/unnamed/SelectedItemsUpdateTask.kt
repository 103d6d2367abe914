package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Publishes the selected items again (a copy of the map), so the page redraws them. */
class SelectedItemsUpdateTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.selectedItemsLiveData.value = HashMap(items)
    }
}
