/*
 * Builds a cold flow for a payment request. Collecting it emits Loading, then Success with the
 * response cast to DataModelResponse. If the request or that cast throws, it emits Error built by
 * handleEncryptedException instead.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.flow

suspend fun ExchangeDataRepository.makePayment(
        apiEndpoint: String,
        params: HashMap<String, Any>,
) = flow {
        emit(Resource.Loading)
        try {
                val response = exchangeSource.sendPaymentRequest(apiEndpoint, params)
                emit(Resource.Success(response as DataModelResponse))
        } catch (e: Exception) {
                emit(Resource.Error(handleEncryptedException(e)))
        }
}
