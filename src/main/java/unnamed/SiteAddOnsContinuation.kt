/*
 * Emits Loading first, then Success with the add-ons response from aoSource, or Error with the
 * message handleApiException builds from the thrown exception.
 */
package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<AddOnsListModel>>.siteAddOns(repository: AoSourceHolder, payload: AddOnRequestPayLoad) {
    emit(Resource.Loading)
    try {
        val response = repository.aoSource.getSiteAddOns(payload)
        emit(Resource.Success(response))
    } catch (e: Exception) {
        val errorMessage = repository.handleApiException(e)
        emit(Resource.Error(errorMessage))
    }
}
