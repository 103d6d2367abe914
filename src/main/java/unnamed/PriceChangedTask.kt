package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The inventory price changed: the page shows the new price. */
class PriceChangedTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.priceChangedLiveData.value = true
        vm.errorStateLiveData.value = true
    }
}
