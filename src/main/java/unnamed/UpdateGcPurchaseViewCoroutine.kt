package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/**
 * Passes the state to amountDetails unchanged, so callers must run it from a coroutine.
 */
suspend fun PnSharedViewModel.updateGcPurchaseView(gcPurchaseState: PnViewState) {
    amountDetails.emit(gcPurchaseState)
}
