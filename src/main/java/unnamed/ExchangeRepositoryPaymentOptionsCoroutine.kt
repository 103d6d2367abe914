/*
 * Emits Loading, then asks the repository's exchange source for payment options using queryMap. It
 * emits Success with the response, or an Error when the fetch fails.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class ExchangeRepositoryPaymentOptionsCoroutine(
    val repository: ExchangeDataRepository,
    val queryMap: HashMap<String, Any>
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<DataModelResponse>>) {
        collector.emit(Resource.Loading)
        try {
            val modelResponse = repository.exchangeSource.getPaymentOptions(queryMap)
            val data = modelResponse.data
            // A response with null or empty data counts as failure with code 900, even though the
            // call itself succeeded.
            if (data == null || data.length == 0) {
                val errorModel = ErrorModel("Empty/null response from server", 900, false)
                collector.emit(Resource.Error(errorModel))
            } else {
                collector.emit(Resource.Success(modelResponse))
            }
        } catch (e: Exception) {
            // Any thrown exception is turned into an ErrorModel by the repository, so the
            // collector only ever receives Resource values.
            val errorModel = repository.handleEncryptedException(e)
            collector.emit(Resource.Error(errorModel))
        }
    }
}
