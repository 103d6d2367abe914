package unnamed

import com.belmelio.app.model.HotelListModel

suspend fun FlowCollector<Resource<HotelListModel>>.callApi(
    repository: HotelListRepository,
    apiName: String,
    propertyType: HashMap<String, Any>
) {
    // Loading is always emitted first. Fetch exceptions turn into a Failure item instead of
    // propagating.
    emit(Resource.Loading)
    try {
        val selectedType = repository.hotelListSource
        val response = repository.fetchHotelList(apiName, selectedType, propertyType) as HotelListModel
        emit(Resource.Success(response))
    } catch (e: Exception) {
        emit(Resource.Failure(repository.handleApiException(e)))
    }
}
