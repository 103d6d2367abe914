package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Publishes the Red Club items again (a copy of the map), so the page redraws them. */
class RedclubItemsUpdateTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.redclubItemsLiveData.value = HashMap(items)
    }
}
