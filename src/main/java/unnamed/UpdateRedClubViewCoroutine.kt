package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class UpdateRedClubViewCoroutine(
    val viewModel: PnSharedViewModel,
    val updateEvent: PaymentActions.Update
) {
    /**
     * Forwards updateEvent unchanged to viewModel.paymentFlow.
     */
    suspend fun run() {
        viewModel.paymentFlow.dispatch(updateEvent)
    }
}
