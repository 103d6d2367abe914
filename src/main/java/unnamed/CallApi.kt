package unnamed

import com.belmelio.app.model.HotelListModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<HotelListModel>>.callApi(
    repository: HlRepository,
    apiName: String,
    propertyType: HashMap<String, Any>
) {
    // Loading is always emitted first. Fetch exceptions turn into an Error item instead of
    // propagating.
    emit(Resource.Loading)
    val response = try {
        val selectedType = repository.hlSource
        repository.fetchByType(apiName, selectedType, propertyType) as HotelListModel
    } catch (e: Exception) {
        emit(Resource.Error(repository.handleApiException(e)))
        return
    }
    emit(Resource.Success(response))
}
