/*
 * For the Idle state only, starts the site add-ons request as a flow. Each Resource emitted by
 * siteAddOns is pushed into addOnsLiveData, and the flow runs in viewModelScope, so it stops when
 * the view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.bl.framework.vm.AoViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun setStateEvent(
    expectedState: UiState,
    parameters: HashMap<String, Any>?,
    requestPayLoad: AddOnRequestPayLoad?,
    viewModel: AoViewModel
) {
    when (expectedState) {
        UiState.Idle -> {
            parameters?.let {
                // Nothing starts unless both parameters and requestPayLoad are non-null;
                // parameters itself is only checked, not sent.
                val revTmp: AddOnRequestPayLoad = requestPayLoad ?: return
                flow<Resource<AddOnsListModel>> {
                    siteAddOns(viewModel.aoRepository, revTmp)
                }.onEach {
                    viewModel.addOnsLiveData.value = it
                }.launchIn(viewModel.viewModelScope)
            }
        }
        else -> {}
    }
}
