package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Publishes the gift card items again (a copy of the map), so the page redraws them. */
class GiftItemsUpdateTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.giftItemsLiveData.value = HashMap(items)
    }
}
