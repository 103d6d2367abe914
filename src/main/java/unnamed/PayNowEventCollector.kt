package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** Started with the page: each confirmed payment method (PnSharedViewModel.pnItemState) goes on to its request (PaymentViewStateCollector). */
class PayNowEventCollector(private val activity: BookingPayNowActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaymentViewStateCollector(activity).collectPaymentStates()
    }
}
