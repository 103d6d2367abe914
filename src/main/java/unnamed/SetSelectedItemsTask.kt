package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Replaces the selected items of the page. */
class SetSelectedItemsTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.selectedItemsLiveData.value = items
    }
}
