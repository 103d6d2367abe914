package unnamed

import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector

class FetchRedClubPricingGroupContinuation(
    val repository: TimeStampRepository,
    val queryParams: HashMap<String, Any>
) : suspend (FlowCollector<Resource<RedClubPricingGroupModel>>) -> Unit {
    // Emits loading, then either the pricing group or the mapped error
    override suspend fun invoke(collector: FlowCollector<Resource<RedClubPricingGroupModel>>) {
        collector.emit(Resource.Loading)
        // The collector gets exactly one result after Loading.
        try {
            val model: RedClubPricingGroupModel =
                repository.apiService.fetchRedClubPricingGroup(queryParams)
            collector.emit(Resource.Success2(model))
        } catch (e: Exception) {
            val error: ErrorModel = repository.handleError(e)
            collector.emit(Resource.Failure(error))
        }
    }
}
