package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** Started with the page: the view model's close-screen event finishes the page. */
class PayNowEventCollector(private val activity: BookingPayNowActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sharedViewModel().closeScreen.collect { close ->
            if (close) activity.finish()
        }
    }
}
