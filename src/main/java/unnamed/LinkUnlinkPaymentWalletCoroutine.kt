/*
 * Flow body for the link/unlink payment wallet request: it emits Loading first, then Success or
 * Error depending on how the call turns out.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class LinkUnlinkPaymentWalletCoroutine(
    private val repository: ExchangeDataRepository,
    private val fields: HashMap<String, Any>
){
    suspend operator fun invoke(collector: FlowCollector<Resource<DataModelResponse>>) {
        collector.emit(Resource.Loading)
        try {
            val response = repository.exchangeSource.linkUnlinkPaymentWallet(fields)
            // Null or empty data counts as a failure and is reported with a locally built
            // ErrorModel that uses code 900.
            if(response.data.isNullOrEmpty()){
                collector.emit(
                    Resource.Error(
                        ErrorModel(
                            "Empty/null response from server",
                            900,
                            false
                        )
                    )
                )
            } else {
                collector.emit(Resource.Success(response))
            }

        }
        catch (e:Exception) {
            // Exceptions from the request become the Error payload through the repository's
            // handleEncryptedException.
            collector.emit(Resource.Error(repository.handleEncryptedException(e)))
        }
    }
}
