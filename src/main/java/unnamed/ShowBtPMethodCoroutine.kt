package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowBtPMethodCoroutine(
    private val model: PnSharedViewModel,
    private val action: PasPParams
) {
    /**
     * Suspends until the bank-transfer section's state flow takes the params; they are passed unchanged.
     */
    suspend fun run() {
        model.bankTransferStateFlow.emit(action)
    }
}
