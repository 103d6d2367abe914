package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel

import java.util.HashMap

import org.json.JSONObject

/**
 * Every call is a suspend function (PaymentRepositoryImpl overrides them so; the Java file was
 * their desugared form, a Continuation last and Object returned). The result either comes back
 * directly or is delivered later through the continuation.
 */
interface PaymentApi {

    suspend fun getPaymentOptions(params: HashMap<String, Any>): DataModelResponse

    suspend fun getOvoErrorMessage(params: HashMap<String, Any>): PaymentStatusModel

    suspend fun getWalletBalance(params: HashMap<String, Any>): DataModelResponse

    /**
     * The only call without a request map.
     */
    suspend fun getLinkedPaymentOptions(): DataModelResponse

    suspend fun sendOtpForDelayedPayments(params: HashMap<String, Any>): DataModelResponse

    suspend fun checkPgTokenStatus(params: HashMap<String, Any>): DataModelResponse

    suspend fun linkUnlinkPaymentWallet(params: HashMap<String, Any>): DataModelResponse

    suspend fun doOVOReversal(params: HashMap<String, Any>): DataModelResponse

    suspend fun getBankOffers(params: HashMap<String, Any>): BankOffersResponseModel

    /**
     * Its result is untyped, so the result type is not checked here. The string is passed
     * separately from the map.
     */
    suspend fun sendPaymentRequest(url: String?, params: HashMap<String, Any>): Any?

    suspend fun checkBookingPaymentStatus(params: HashMap<String, Any>): PaymentStatusModel

    /**
     * Takes a JSONObject body instead of a map.
     */
    suspend fun checkWellarenPaymentStatus(params: JSONObject): WellarenPaymentStatusModel

    /**
     * ExchangeDataRepository.fetch's call with a request map and an access token. Its endpoint is
     * nowhere in the tree (PaymentRepositoryImpl forwards the other calls only) and nothing collects
     * fetch, so it is declared and refused rather than sent to a guessed endpoint.
     */
    suspend fun fetchData(map: HashMap<String, Any?>, accessToken: String?): Any? =
        throw UnsupportedOperationException("PaymentApi.fetchData: no endpoint in the app")

}
