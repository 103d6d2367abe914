package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse

/** ExchangeSource over the app's Retrofit gateway (the graph's binding 31). */
class ExchangeRemoteSource(private val service: AppRetrofitService) : ExchangeSource {
    override suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel =
        service.getBankOffers(payload)

    override suspend fun checkPgTokenStatus(payload: HashMap<String, Any>): DataModelResponse =
        service.checkPgTokenStatus(HashMap(payload))

    override suspend fun sendPaymentRequest(baseUrl: String, payload: HashMap<String, Any>): DataModelResponse =
        service.makePayment(baseUrl, payload)
}
