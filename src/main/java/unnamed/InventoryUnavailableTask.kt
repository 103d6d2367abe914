package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** The room is no longer available: shows the message. */
class InventoryUnavailableTask(private val vm: PnSharedViewModel, private val value: String) : () -> Unit {
    override fun invoke() {
        vm.showLoaderLiveData.value = false
        vm.errorLiveData.value = value
    }
}
