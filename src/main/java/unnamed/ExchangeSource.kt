package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse

/**
 * The payment exchange calls' source (the graph's binding 31, ExchangeRemoteSource over
 * AppRetrofitService). Written by shared1 with the one call whose endpoint the tree holds; the
 * payment gateway flows (ExchangeVm, the Exchange* continuations) are the payment part's to add.
 */
interface ExchangeSource {
    suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel

    /** The payment gateway's token check (ExchangeRepository.checkPgTokenStatus, shared2). */
    suspend fun checkPgTokenStatus(payload: HashMap<String, Any>): DataModelResponse

    /** A payment posted to the gateway at [baseUrl] (ExchangeRepository.makePayment, shared2). */
    suspend fun sendPaymentRequest(baseUrl: String, payload: HashMap<String, Any>): DataModelResponse
}
