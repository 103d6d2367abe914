/*
 * Builds a cold flow for a places autocomplete lookup. It emits Loading, then the repository's
 * result as Success, or an Error that the repository builds from any thrown exception.
 */
package unnamed

import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun fetchGooglePlacesAutoCompleteData(primaryParams: HashMap<String, Any>?, secondaryParams: HashMap<String, Any>?, repository: CommonRepository): Flow<Resource<GoogleRedPlaceListModel?>> = flow {
    emit(Resource.Loading)
    if (primaryParams.isNullOrEmpty() || secondaryParams.isNullOrEmpty()) {
        // No return follows, so collectors may still see another Error or a Success after this
        // one.
        emit(Resource.Error(ErrorModel("Empty/null query param ", 901, false)))
    }
    try {
        val result = repository.commonSource.fetchGooglePlacesAutoComplete(
            primaryParams!!,
            secondaryParams!!
        )
        emit(Resource.Success(result))
    } catch (e: Exception) {
        emit(Resource.Error(repository.handleApiException(e)))
    }
}
