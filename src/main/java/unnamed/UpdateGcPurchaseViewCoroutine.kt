package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

/**
 * Passes the event to paymentFlow unchanged, so callers must run it from a coroutine.
 */
suspend fun PnSharedViewModel.updateGcPurchaseView(gcPurchaseState: PaymentEvent.UpdateGcPurchaseView) {
    paymentFlow.dispatch(gcPurchaseState)
}
