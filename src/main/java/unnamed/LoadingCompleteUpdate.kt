package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/** The payment details are all set: the screen stops loading. */
class LoadingCompleteUpdate(private val vm: PpSharedVm) : () -> Unit {
    override fun invoke() {
        vm.detailLoadedEvent.value = true
    }
}
