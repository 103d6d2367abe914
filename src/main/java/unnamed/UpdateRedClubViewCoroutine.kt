/*
 * Pairs a view model with one view state, so a coroutine can later deliver that state by calling
 * run.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel

class UpdateRedClubViewCoroutine(
    val viewModel: PnSharedViewModel,
    val updateEvent: PnViewState
) {
    /**
     * Forwards updateEvent unchanged to viewModel.amountDetails.
     */
    suspend fun run() {
        viewModel.amountDetails.emit(updateEvent)
    }
}
