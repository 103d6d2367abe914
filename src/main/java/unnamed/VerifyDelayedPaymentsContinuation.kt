package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading, then Success with the OTP response. Any exception is turned into an Error
 * instead.
 */
suspend fun FlowCollector<Resource<Any>>.verifyNumberForDelayedPayments(repository: ExchangeDataRepository, requestParams: HashMap<String, Any>) {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(repository.exchangeSource.sendOtpForDelayedPayments(requestParams)))
    } catch (ex: Exception) {
        val errorModel: ErrorModel = repository.handleEncryptedException(ex)
        emit(Resource.Error(errorModel))
    }
}
