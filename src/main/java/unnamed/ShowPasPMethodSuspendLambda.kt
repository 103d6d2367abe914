/*
 * Emits the request into the view model's paymentStateFlow, suspending for as long as emit does.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class ShowPasPMethodSuspendLambda(
    val viewModel: PnSharedViewModel,
    val request: PasPParams
) {
    suspend fun dispatchRequest() {
        viewModel.paymentStateFlow.emit(request)
    }
}
