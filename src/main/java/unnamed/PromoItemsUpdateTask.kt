package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Publishes the promo items again (a copy of the map), so the page redraws them. */
class PromoItemsUpdateTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.promoItemsLiveData.value = HashMap(items)
    }
}
