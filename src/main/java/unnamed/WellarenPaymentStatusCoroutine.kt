/*
 * Runs one payment-status request and reports it through a flow collector: Loading first, then
 * Success with the returned model, or Error built by the repository from the exception.
 */
package unnamed

import com.belmelio.app.model.WellarenPaymentStatusModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class WellarenPaymentStatusCoroutine(
    private val repository: ExchangeDataRepository,
    private val requestBody: JSONObject) {

    suspend fun collect(flowCollector: FlowCollector<Resource<WellarenPaymentStatusModel>>) {
        // Emitted before the call so collectors can show progress while the request runs.
        flowCollector.emit(Resource.Loading)
        try {
            val wellarenPaymentStatusModel = repository.exchangeSource.checkWellarenPaymentStatus(
                requestBody)

            flowCollector.emit(Resource.Success(wellarenPaymentStatusModel))

        } catch (e: Exception) {
            flowCollector.emit(Resource.Error(repository.handleApiException(e)))
        }

    }
}
