/*
 * Dispatches a state event to one repository or coroutine call, wraps that call as a flow, and
 * publishes each emission into the view model's live result for that event. Each flow is launched
 * in viewModelScope, so it is cancelled with the view model, and the function returns without
 * waiting for results. Events whose maps are missing or whose query is empty start nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Starts the repository flow that matches the event and forwards each emission to the matching result.
private suspend fun CommonAppViewModel.setStateEvent(event: StateEvent, firstMap: HashMap<String, Any>?, secondMap: HashMap<String, Any>?, query: String?) {
  // Read once, so every branch uses the same repository reference.
  val repo = repository
  if (event == StateEvent.ResetEvent) {
    flow { repo.serverTimeCoroutine(this) }.onEach({
      actionResult.setValue(it)
    }).launchIn(viewModelScope)
  } else if (event == StateEvent.LoadEvent) {
    // Both maps are required; if either is null, the event is dropped without notice.
    if ((firstMap != null) && (secondMap != null)) {
      fetchGooglePlacesAutoCompleteData(firstMap, secondMap, repo).onEach({
        googlePlaceListResult.setValue(it as Resource<GoogleRedPlaceListModel>)
      }).launchIn(viewModelScope)
    }
  } else if (event == StateEvent.SaveEvent) {
    if ((firstMap != null) && (secondMap != null)) {
      flow { GooglePlacesDetailsListCoroutine(firstMap, secondMap, repo)(this) }.onEach({
        googlePlaceDetailResult.setValue(it)
      }).launchIn(viewModelScope)
    }
  } else if (event == StateEvent.DeleteEvent) {
    if (firstMap != null) {
      RedPlacePredictionsCoroutine(firstMap, repo)().onEach({
        redPlaceListResult.setValue(it)
      }).launchIn(viewModelScope)
    }
  } else if (event == StateEvent.RefreshEvent) {
    if (firstMap != null) {
      // Runs the same predictions call as the delete branch, but publishes to the nearby result
      // instead.
      RedPlacePredictionsCoroutine(firstMap, repo)().onEach({
        nearbyRedPlaceResult.setValue(it)
      }).launchIn(viewModelScope)
    }
  } else if (event == StateEvent.UpdateEvent) {
    if (firstMap != null) {
      flow { repo.saveRedPlaceDetails(this, firstMap) }.onEach({
        clearCacheResult.setValue(it)
      }).launchIn(viewModelScope)
    }
  } else if (event == StateEvent.SubmitEvent) {
    // A null or zero-length query starts no flow.
    if ((query != null) && (query.length > 0)) {
      flow { updateRedPlaceDetailsSuspend(repo, query) }.onEach({
        sessionResult.setValue(it)
      }).launchIn(viewModelScope)
    }
  }
}
