/*
 * Flow step for an OVO reversal: emits Loading, then Success with the source's response, or Error
 * with the repository's mapped ErrorModel if the call throws.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.doOvoReversal(repository: ExchangeDataRepository, bodyMap: HashMap<String, Any>) {
    emit(Resource.Loading)
    try {
        val response: DataModelResponse = repository.exchangeSource.doOVOReversal(bodyMap)
        emit(Resource.Success(response))
    } catch (e: Exception) {
        val model: ErrorModel = repository.handleApiException(e)
        emit(Resource.Error(model))
    }
}
