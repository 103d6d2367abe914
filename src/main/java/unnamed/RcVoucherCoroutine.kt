package unnamed

import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then either the Red Club voucher data or the error mapped by the repository.
 */
class RcVoucherCoroutine(
    private val repository: BdRepository,
    private val params: HashMap<String, Any>,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<RedClubDataModel>>) {
        // Loading is emitted before the request starts, so collectors always see it first.
        collector.emit(Resource.Loading)
        try {
            val apiResponse: RedClubDataModel = repository.bookingApi.getRcVoucher(params)
            collector.emit(Resource.Success(apiResponse))
        } catch (exception: Exception) {
            // Any exception from the request is mapped by the repository and emitted as a failure
            // instead of being thrown.
            val errorModel: ErrorModel = repository.handleError(exception)
            collector.emit(Resource.Error(errorModel))
        }
    }
}
