package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** Started with the page: each pay-now state (PnSharedViewModel.amountDetails) redraws the amount (subscribePnViewState). */
class PayNowStateCollector(private val activity: BookingPayNowActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subscribePnViewState(activity)
    }
}
