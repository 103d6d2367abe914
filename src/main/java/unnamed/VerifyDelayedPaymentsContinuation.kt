package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import java.util.HashMap

/**
 * Emits Loading, then Success with the OTP response. Any exception is turned into a Failure
 * instead.
 */
suspend fun hh1<Resource<Any>>.verifyNumberForDelayedPayments(repository: ExchangeRepository, requestParams: HashMap<String, Any>) {
    vZAIUmffYj(Resource.Loading)
    try {
        vZAIUmffYj(Resource.Success(repository.exchangeSource.sendOtpForDelayedPayments(requestParams)))
    } catch (ex: Exception) {
        val errorModel: ErrorModel = repository.handleEncryptedException(ex)
        vZAIUmffYj(Resource.Failure(errorModel))
    }
}
