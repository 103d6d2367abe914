/*
 * Handles a state event on RcViewModel. For EmptyState with a data map, it collects the red club
 * plans flow from rcRepository and posts each emitted state to tierPlans inside doOnIO.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.model.RedClubTierPlans
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

suspend fun RcViewModel.setStateEvent(
    mainStateEvent: RcStateEvent,
    dataMap: HashMap<String, Any>?
) {
    // Returns as soon as the coroutine is launched; the work is cancelled when viewModelScope is.
    viewModelScope.launch {
        when (mainStateEvent) {

            RcStateEvent.EmptyState -> {
                // A null map skips the request entirely.
                dataMap?.let { data ->
                    rcRepository.getRedClubPlans(data)
                        .onEach { dataState ->
                            doOnIO {
                                tierPlans.postValue(dataState as Resource<RedClubTierPlans>)
                            }
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
