/*
 * Emits Loading, then Success after the source updates the red place, or an Error from the
 * repository's handler when the update throws.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Unit>>.updateRedPlaceDetailsSuspend(repo: CommonRepository,redPlaceId:String) {
    emit(Resource.Loading)
    try {
        repo.commonSource.updateRedPlaceDetails(redPlaceId)
        emit(Resource.Success(Unit))
    }
    catch (exception:Exception) {
        emit(Resource.Error(repo.handleApiException(exception)))
    }
}
