package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowPlPMethodContinuation(val model: PnSharedViewModel, val action: PasPRequest.Action) {
    /**
     * Suspends until giftCardFlow's dispatch of the action returns.
     */
    suspend fun invoke() {
        model.giftCardFlow.dispatch(action)
    }
}
