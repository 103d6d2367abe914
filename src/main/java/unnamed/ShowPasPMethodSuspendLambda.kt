package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowPasPMethodSuspendLambda(
    val viewModel: PnSharedViewModel,
    val request: Event.ShowPasPMethod
) {
    /**
     * This must run in a coroutine. emit can suspend the caller.
     */
    suspend fun dispatchRequest() {
        viewModel.giftCardFlow.emit(request)
    }
}
