/*
 * Wraps the exchange source's token-status call in a flow that emits Loading first, then Success
 * only when the response carries non-empty data, and otherwise an Error.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.flow
import java.util.HashMap

fun ExchangeDataRepository.checkPgTokenStatus(queryMap: HashMap<String, Any>) = flow<Resource<DataModelResponse>> {
    emit(Resource.Loading)
    try {
        val response = exchangeSource.checkPgTokenStatus(queryMap)
        if(response.data.isNullOrEmpty()) {
            // A reply with null or empty data becomes an Error even though the call itself did not
            // throw.
            val error = ErrorModel("Empty/null response from server", 900, false)
            emit(Resource.Error(error))
        } else {
            emit(Resource.Success(response))
        }
    } catch (exception: Exception) {
        val error = handleEncryptedException(exception)
        emit(Resource.Error(error))
    }
}
