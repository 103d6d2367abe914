package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import org.json.JSONObject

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

    /** POST /api/v13/check_payment_status (ExchangeVm's status and payment-recorder requests). */
    suspend fun checkBookingPaymentStatus(payload: HashMap<String, Any>): PaymentStatusModel

    /** POST /api/v10/check_wellaren_payment (ExchangeVm's WELLAREN_ORDER_STATUS). */
    suspend fun checkWellarenPaymentStatus(payload: JSONObject): WellarenPaymentStatusModel

    /** GET /api/v16/get_pay_accounts: the user's linked wallets (ExchangeVm's LinkedPaymentOptions). */
    suspend fun getLinkedPaymentOptions(): DataModelResponse

    /** POST /api/v16/pay_account: link or unlink a wallet (ExchangeVm's Link/UnlinkPaymentWallet). */
    suspend fun linkUnlinkPaymentWallet(payload: HashMap<String, Any>): DataModelResponse

    /** GET /api/v16/payment_options: the pay-now page's payment methods (ExchangeVm's PaymentOptions). */
    suspend fun getPaymentOptions(queryMap: HashMap<String, Any>): DataModelResponse

    /** POST /api/v16/delayed_payments_otp: the OTP for a delayed payment (VerifyDelayedPaymentsContinuation). */
    suspend fun sendOtpForDelayedPayments(payload: HashMap<String, Any>): DataModelResponse

    /** POST the OVO reversal of a payment (OvoReversalFlow). */
    suspend fun doOVOReversal(payload: HashMap<String, Any>): DataModelResponse
}
