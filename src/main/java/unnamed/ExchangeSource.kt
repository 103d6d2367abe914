package unnamed

import com.belmelio.app.model.BankOffersResponseModel

/**
 * The payment exchange calls' source (the graph's binding 31, ExchangeRemoteSource over
 * AppRetrofitService). Written by shared1 with the one call whose endpoint the tree holds; the
 * payment gateway flows (ExchangeVm, the Exchange* continuations) are the payment part's to add.
 */
interface ExchangeSource {
    suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel
}
