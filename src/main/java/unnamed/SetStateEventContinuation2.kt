package unnamed

import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Starts the repository flow that matches the event and forwards each emission to the matching result.
private suspend fun CommonAppViewModel.setStateEvent(event: StateEvent, firstMap: HashMap<String, Any>?, secondMap: HashMap<String, Any>?, query: String?) {
  val repo = getRepository()
  if (event == StateEvent.ResetEvent) {
    // Each call launches another collector in the view-model scope, and collectors started by
    // earlier calls are not cancelled here.
    ServerTimeCoroutine(repo).onEach({
      getActionResult().setValue(it)
    }).launchIn(AppUtils.getViewModelScope(this))
  } else if (event == StateEvent.LoadEvent) {
    // Both maps are required. If either is null, no flow starts and the place list result keeps
    // its last value.
    if ((firstMap != null) && (secondMap != null)) {
      GooglePlacesSearchCoroutine(firstMap, secondMap, repo).onEach({
        getGooglePlaceListResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  } else if (event == StateEvent.SaveEvent) {
    if ((firstMap != null) && (secondMap != null)) {
      GooglePlacesDetailsListCoroutine(firstMap, secondMap, repo).onEach({
        getGooglePlaceDetailResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  } else if (event == StateEvent.DeleteEvent) {
    if (firstMap != null) {
      RedPlacePredictionsCoroutine(firstMap, repo).onEach({
        getRedPlaceListResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  } else if (event == StateEvent.RefreshEvent) {
    if (firstMap != null) {
      // This is the same flow as the delete branch, but its emissions go to the nearby result
      // instead.
      RedPlacePredictionsCoroutine(firstMap, repo).onEach({
        getNearbyRedPlaceResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  } else if (event == StateEvent.UpdateEvent) {
    if (firstMap != null) {
      SaveRedPlaceDetailsCoroutine(firstMap, repo).onEach({
        getClearCacheResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  } else if (event == StateEvent.SubmitEvent) {
    // A null or empty query starts nothing.
    if ((query != null) && (query.length > 0)) {
      UpdateRedPlaceDetailsSuspend(repo, query).onEach({
        getSessionResult().setValue(it)
      }).launchIn(AppUtils.getViewModelScope(this))
    }
  }
}
