package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowPlPMethodContinuation(val model: PnSharedViewModel, val action: PasPParams) {
    /**
     * Suspends until the pay-later section's state flow takes the params.
     */
    suspend fun invoke() {
        model.payLaterStateFlow.emit(action)
    }
}
