package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Hides the loader and closes the loading dialog. */
class HideLoaderTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showLoaderLiveData.value = false
        vm.dismissDialogLiveData.value = true
    }
}
