package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Shows the payment error dialog with the message. */
class ShowErrorTask(private val vm: PnSharedViewModel, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.callbackLiveData.value = value
    }
}
