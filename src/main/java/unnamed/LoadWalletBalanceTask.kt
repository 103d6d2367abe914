package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/** Shows the e-wallet section, which loads the balances. */
class LoadWalletBalanceTask(private val vm: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        vm.showWalletSectionLiveData.value = true
    }
}
