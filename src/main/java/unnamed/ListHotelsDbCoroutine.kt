/*
 * Emits a loading state, fetches hotel data through the repository's API service and saves a
 * non-empty hotel list to the local database on the IO dispatcher; any failure is emitted as an
 * error.
 */
package unnamed

import com.belmelio.app.model.apparea.ListHotelsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Resource<ListHotelsModel>>.ListHotelsDbCoroutine(
    repository: TimeStampRepository,
    queryParams: HashMap<String, Any?>
) {
    emit(Resource.Loading)
    try {
        val apiResponse = repository.apiService.getHotelListData(queryParams)
        val hotelList = apiResponse.hotels
        // A null or empty list skips the database insert.
        if (hotelList.isNullOrEmpty().not()) {
            withContext(Dispatchers.IO) {
                InsertHotelDataCoroutine(
                    repository.appAreaDbRepository, hotelList
                )()
            }
        }
    } catch (e: Exception) {
        // This catch covers exceptions from both the network call and the insert, and the
        // repository turns each one into the error payload.
        emit(Resource.Error(repository.handleApiException(e)))
    }
}
