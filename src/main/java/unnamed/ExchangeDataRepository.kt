package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * The payment exchange repository over PaymentApi (PaymentRepositoryImpl); ExchangeVm's flows and
 * their first-commit pieces (PaymentSuspendLambda, CheckPgTokenStatusContinuation, BankOffersContinuation,
 * ...) take it. Each flow emits Loading, then one Success or Error.
 */
class ExchangeDataRepository(val exchangeSource: PaymentApi) : BaseRepository() {
    /**
     * Cold flow: fetchData runs on each collection, not at fetch call.
     */
    fun fetch(map : HashMap<String, Any?>, accessToken: String?) = flow {
        emit(exchangeSource.fetchData(map, accessToken))
    }

    /** PAYNOW: POST /api/v16/pay_now on the app's base host with the request map (PaymentSuspendLambda's makePayment). */
    fun doPayNow(query: JSONObject, params: HashMap<String, Any>?): Flow<Resource<DataModelResponse>> = flow {
        emitAll(makePayment("", HashMap(params ?: HashMap())))
    }

    /** GET_PAYMENT_STATUS and the payment recorders: POST /api/v13/check_payment_status. */
    fun getPaymentStatus(headerToken: String?, params: HashMap<String, Any>?): Flow<Resource<PaymentStatusModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(exchangeSource.checkBookingPaymentStatus(HashMap(params ?: HashMap()))))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /** WELLAREN_ORDER_STATUS: POST /api/v10/check_wellaren_payment with the order JSON (WellarenPaymentStatusCoroutine). */
    fun getWellarenPaymentStatus(payload: JSONObject): Flow<Resource<WellarenPaymentStatusModel>> = flow {
        WellarenPaymentStatusCoroutine(this@ExchangeDataRepository, payload).collect(this)
    }

    /** LinkedPaymentOptions: GET /api/v16/get_pay_accounts (the payment settings' linked wallets; LinkedPaymentOptionsContinuation). */
    fun getLinkedPaymentOptions(): Flow<Resource<DataModelResponse>> = flow {
        linkedPaymentOptions(this@ExchangeDataRepository)
    }

    /** Link/UnlinkPaymentWallet: POST /api/v16/pay_account with the encrypted request (LinkUnlinkPaymentWalletCoroutine). */
    fun linkUnlinkPaymentWallet(params: HashMap<String, Any>): Flow<Resource<DataModelResponse>> = flow {
        LinkUnlinkPaymentWalletCoroutine(this@ExchangeDataRepository, params)(this)
    }

    /** PaymentOptions: GET /api/v16/payment_options (ExchangeRepositoryPaymentOptionsCoroutine). */
    fun getPaymentOptions(params: HashMap<String, Any>): Flow<Resource<DataModelResponse>> = flow {
        ExchangeRepositoryPaymentOptionsCoroutine(this@ExchangeDataRepository, params)(this)
    }

    /** OvoErrorMessage: the OVO payment's error text (OvoErrorMessageContinuation). */
    fun getOvoErrorMessage(params: HashMap<String, Any>): Flow<Resource<PaymentStatusModel>> = flow {
        ovoErrorMessage(this@ExchangeDataRepository, params, this)
    }

    /** WalletBalance: the linked wallet's balance (WalletBalanceLambda). */
    fun getWalletBalance(params: HashMap<String, Any>): Flow<Resource<DataModelResponse?>> = flow {
        WalletBalanceLambda(this@ExchangeDataRepository, params)(this)
    }

    /** VerifyDelayedPayments: the delayed payment's number check (VerifyDelayedPaymentsContinuation). */
    fun verifyDelayedPayments(params: HashMap<String, Any>): Flow<Resource<Any>> = flow {
        verifyNumberForDelayedPayments(this@ExchangeDataRepository, params)
    }

    // Stand-in for the payment gateways whose endpoints no code names (ExchangeVm's gateway keys):
    // no request is made; each flow emits Loading, then an Error saying the gateway is not available.
    private fun gatewayUnavailable(gateway: String): Flow<Resource<DataModelResponse>> = flow {
        emit(Resource.Loading)
        emit(Resource.Error(ErrorModel("$gateway payment is not available here", 0, false)))
    }

    fun generateAlipaySession(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("Alipay")
    fun generateNicePaySession(headerToken: String?, query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("NicePay")
    fun getPlatypusClientToken(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Platypus")
    fun doPlatypusPayment(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("Platypus")
    fun doPlatypusReferenceRequest(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Platypus")
    fun generate3dsToken(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("3DS")
    fun generate3DSSession(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("3DS")
    fun doStrip3dPayment(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("Strip3D")
    fun generateBilplzSession(query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("Billplz")
    fun checkPayNowPaymentStatus(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("PayNow status")
    fun checkAlipayPaymentStatus(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Alipay")
    fun doPlatypusBillingInquiry(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Platypus")
    fun doBillplzInquiry(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Billplz")
    fun doStrip3dAuthInquiry(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Strip3D")
    fun mobileCashReceipt(params: HashMap<String, Any>?) = gatewayUnavailable("Mobile cash receipt")
    fun generateGoPay(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("GoPay")
    fun checkJeniusPaymentStatus(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Jenius")
    fun checkNicePayPaymentStatus(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("NicePay")
    fun generateMidTransSnapToken(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("Midtrans")
    fun generateMuSession(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("MU stay")
    fun doMUStayPayment(headerToken: String?, query: JSONObject, params: HashMap<String, Any>?) = gatewayUnavailable("MU stay")
    fun doMUStayReferenceRequest(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("MU stay")
    fun checkMuStayPaymentStatus(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("MU stay")
    fun doMuStayBillingInquiry(headerToken: String?, params: HashMap<String, Any>?) = gatewayUnavailable("MU stay")

    // setStateEventCoroutine's exchange and scoped-fetch keys: no code names their endpoints either.
    fun fetchExchange(params: HashMap<String, Any>) = gatewayUnavailable("Exchange")
    fun loadExchange(params: HashMap<String, Any>) = gatewayUnavailable("Exchange")
    fun saveExchange(params: HashMap<String, Any>) = gatewayUnavailable("Exchange")
    fun fetchByParams(params: HashMap<String, Any>, scopeKey: String?) = gatewayUnavailable("Exchange")
}
