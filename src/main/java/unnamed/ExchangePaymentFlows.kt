package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/*
 * ExchangeVm's payment requests whose endpoints the app's Api holds (the gateway calls of its
 * setStateEvent that have no endpoint anywhere in the tree are not written). Each flow emits
 * Loading, then one Success or Error.
 */

/** PAYNOW: POST /api/v16/pay_now on the app's base host with the request map. */
fun ExchangeRepository.doPayNow(query: JSONObject, params: HashMap<String, Any>?): Flow<Resource<DataModelResponse>> = flow {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(exchangeSource.sendPaymentRequest("", HashMap(params ?: HashMap()))))
    } catch (e: Exception) {
        emit(Resource.Error(handleEncryptedException(e)))
    }
}

/** GET_PAYMENT_STATUS and the payment recorders: POST /api/v13/check_payment_status. */
fun ExchangeRepository.getPaymentStatus(headerToken: String?, params: HashMap<String, Any>?): Flow<Resource<PaymentStatusModel>> = flow {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(exchangeSource.checkBookingPaymentStatus(HashMap(params ?: HashMap()))))
    } catch (e: Exception) {
        emit(Resource.Error(handleApiException(e)))
    }
}

/** WELLAREN_ORDER_STATUS: POST /api/v10/check_wellaren_payment with the order JSON. */
fun ExchangeRepository.getWellarenPaymentStatus(payload: JSONObject): Flow<Resource<WellarenPaymentStatusModel>> = flow {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(exchangeSource.checkWellarenPaymentStatus(payload)))
    } catch (e: Exception) {
        emit(Resource.Error(handleApiException(e)))
    }
}

/** LinkedPaymentOptions: GET /api/v16/get_pay_accounts (the payment settings' linked wallets), the flow of LinkedPaymentOptionsContinuation. */
fun ExchangeRepository.getLinkedPaymentOptions(): Flow<Resource<DataModelResponse>> = flow {
    linkedPaymentOptions(this@getLinkedPaymentOptions)
}

/** UnlinkPaymentWallet: POST /api/v16/pay_account with the encrypted unlink request. */
fun ExchangeRepository.linkUnlinkPaymentWallet(params: HashMap<String, Any>): Flow<Resource<DataModelResponse>> = flow {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(exchangeSource.linkUnlinkPaymentWallet(params)))
    } catch (e: Exception) {
        emit(Resource.Error(handleEncryptedException(e)))
    }
}

/**
 * PaymentOptions: GET /api/v16/payment_options, the flow of ExchangeRepositoryPaymentOptionsCoroutine
 * (an answer without data counts as a failure, 900).
 */
fun ExchangeRepository.getPaymentOptions(params: HashMap<String, Any>): Flow<Resource<DataModelResponse>> = flow {
    ExchangeRepositoryPaymentOptionsCoroutine(this@getPaymentOptions, params)(this)
}
