package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Replaces the promo items of the page. */
class SetPromoItemsTask(private val vm: PnSharedViewModel, private val items: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.promoItemsLiveData.value = items
    }
}
