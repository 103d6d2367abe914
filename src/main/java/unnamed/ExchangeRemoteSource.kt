package unnamed

import com.belmelio.app.model.BankOffersResponseModel

/** ExchangeSource over the app's Retrofit gateway (the graph's binding 31). */
class ExchangeRemoteSource(private val service: AppRetrofitService) : ExchangeSource {
    override suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel =
        service.getBankOffers(payload)
}
