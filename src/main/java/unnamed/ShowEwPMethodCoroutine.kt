package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

// Hands the EwP action to the view model's state store.
suspend fun showEwPMethodCoroutine(viewModel: PnSharedViewModel, ewPParams: PnAction.PasPRequest) {
    viewModel.giftCardFlow.dispatch(ewPParams)
}
