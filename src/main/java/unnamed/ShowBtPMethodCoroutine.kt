package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowBtPMethodCoroutine(
    private val model: PnSharedViewModel,
    private val action: PaymentAction.UseCaseParamsHolder
) {
    /**
     * Suspends until dispatch on the gift card flow returns; the action is passed unchanged.
     */
    suspend fun run() {
        model.giftCardFlow.dispatch(action)
    }
}
