package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The long-stay list's refresh when the stay in the session changed while the list was away
 * (LongStayListActivity.onResume): the view model's isLoading gets [restart], and the list, which
 * observes it, relaunches itself for the new stay.
 */
fun RefreshHotelsTask(viewModel: HotelListViewModel4, restart: Boolean, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    viewModel.isLoading.value = restart
}
