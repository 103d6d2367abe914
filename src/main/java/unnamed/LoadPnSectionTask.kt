package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Shows the bank and card sections. */
class LoadPnSectionTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showBankSectionLiveData.value = true
        vm.showCardSectionLiveData.value = true
    }
}
