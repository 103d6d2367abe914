package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

// Hands the e-wallet section's params to the view model's section state flow.
suspend fun showEwPMethodCoroutine(viewModel: PnSharedViewModel, ewPParams: PasPParams) {
    viewModel.ewalletStateFlow.emit(ewPParams)
}
