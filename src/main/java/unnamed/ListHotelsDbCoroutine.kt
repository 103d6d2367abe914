package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuspendConsumer<Resource>.ListHotelsDbCoroutine(
    repository: FilterRepository,
    queryParams: HashMap<String, Any>
) {
    // Loading is always emitted first. A successful run emits nothing more.
    emit(Resource.Loading)
    try {
        val apiResponse = repository.apiDataSource.getListHotels(queryParams)
        val hotelList = apiResponse.hotels
        // A null or empty list skips the database write.
        if (hotelList.isNullOrEmpty().not()) {
            withContext(Dispatchers.IO) {
                InsertHotelDataCoroutine(
                    repository.dbRepository, hotelList
                )
            }
        }
    } catch (e: Exception) {
        // Any exception from the fetch or the insert is turned into an Error.
        emit(Resource.Error(repository.toErrorModel(e)))
    }
}
