/*
 * Fetches the OVO error message from the repository's exchange source, emitting Loading first and
 * then either Success or Error to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.belmelio.app.model.PaymentStatusModel

internal suspend fun ovoErrorMessage(
    repository: ExchangeDataRepository,
    params: HashMap<String, Any>,
    collector: FlowCollector<Resource<PaymentStatusModel>>
) {
    collector.emit(Resource.Loading)
    try {
        val response = repository.exchangeSource.getOvoErrorMessage(params)
        collector.emit(Resource.Success(response))
    } catch (ex: Exception) {
        // The try also covers the Success emit, so a failure there is turned into Error as well.
        collector.emit(Resource.Error(repository.handleApiException(ex)))
    }
}
