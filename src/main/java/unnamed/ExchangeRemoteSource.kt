package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import org.json.JSONObject

/** ExchangeSource over the app's Retrofit gateway (the graph's binding 31). */
class ExchangeRemoteSource(private val service: AppRetrofitService) : ExchangeSource {
    override suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel =
        service.getBankOffers(payload)

    override suspend fun checkPgTokenStatus(payload: HashMap<String, Any>): DataModelResponse =
        service.checkPgTokenStatus(HashMap(payload))

    override suspend fun sendPaymentRequest(baseUrl: String, payload: HashMap<String, Any>): DataModelResponse =
        service.makePayment(baseUrl, payload)

    override suspend fun checkBookingPaymentStatus(payload: HashMap<String, Any>): PaymentStatusModel =
        service.checkBookingPaymentStatus(payload)

    override suspend fun checkWellarenPaymentStatus(payload: JSONObject): WellarenPaymentStatusModel =
        service.checkWellarenPaymentStatus(payload)

    override suspend fun getLinkedPaymentOptions(): DataModelResponse = service.getLinkedPaymentOptions()

    override suspend fun linkUnlinkPaymentWallet(payload: HashMap<String, Any>): DataModelResponse =
        service.linkUnlinkPaymentWallet(HashMap(payload))

    override suspend fun getPaymentOptions(queryMap: HashMap<String, Any>): DataModelResponse =
        service.getPaymentOptions(HashMap(queryMap))

    override suspend fun sendOtpForDelayedPayments(payload: HashMap<String, Any>): DataModelResponse =
        service.sendOtpForDelayedPayments(payload)

    override suspend fun doOVOReversal(payload: HashMap<String, Any>): DataModelResponse =
        service.doOVOReversal(HashMap(payload))
}
