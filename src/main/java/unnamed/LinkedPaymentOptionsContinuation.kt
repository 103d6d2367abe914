/*
 * Emits Loading, then fetches the linked payment options. It emits Success when the response data
 * has entries. Null or empty data becomes a local ErrorModel with code 900, and a thrown exception
 * is converted by handleEncryptedException.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<DataModelResponse>>.linkedPaymentOptions(
    exchangeDataRepository: ExchangeDataRepository
){
    emit(Resource.Loading)
    try {
        val response =
            exchangeDataRepository.exchangeSource.getLinkedPaymentOptions()
        if (!response.data.isNullOrEmpty()) {
            emit(Resource.Success(response))
        } else {
            val errorModel =
                ErrorModel("Empty/null response from server", 900, false)
            emit(Resource.Error(errorModel))
        }
    } catch (e: Exception) {
        emit(Resource.Error(exchangeDataRepository.handleEncryptedException(e)))
    }
}
