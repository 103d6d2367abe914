package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Replaces the Red Club items of the page. */
class SetRedclubItemsTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.redclubItemsLiveData.value = items
    }
}
