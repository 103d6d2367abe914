/*
 * Fetches the wallet balance into a flow collector: it emits Loading first, then either Success
 * with the response or an Error built from the failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

class WalletBalanceLambda
constructor(private val repository: ExchangeDataRepository, private val params: HashMap<String, Any>) :
    suspend (FlowCollector<Resource<DataModelResponse?>>) -> Unit {

        override suspend fun invoke(viewModelState: FlowCollector<Resource<DataModelResponse?>>) {
            viewModelState.emit(Resource.Loading)
            try {
                val response = repository.exchangeSource.getWalletBalance(params)

                // A null or empty data field is treated as a failure with code 900 and a false
                // flag, so Success is emitted only when data is present.
                if (response.data.isNullOrEmpty()) {
                    viewModelState.emit(
                        Resource.Error(
                            ErrorModel(
                                "Empty/null response from server",
                                900,
                                false
                            )
                        )
                    )
                } else {
                    viewModelState.emit(Resource.Success(response))
                }
            } catch (e: Exception) {
                // The repository turns the caught exception into an ErrorModel, which is emitted
                // as Error in place of a thrown failure.
                val errorModel = repository.handleEncryptedException(e)
                viewModelState.emit(Resource.Error(errorModel))
            }
        }
}
