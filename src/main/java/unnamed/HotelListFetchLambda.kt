package unnamed

import com.belmelio.app.model.HotelListModel

import java.util.HashMap

import kotlinx.coroutines.flow.FlowCollector

/** Emits loading, then the fetched hotel list, or the error model if fetching it fails. */
suspend fun FlowCollector<Resource<HotelListModel>>.fetchHotelList(
  repository: HlRepository,
  params: HashMap<String, Any>
) {
  // Sits outside the try, so a failure emitting Loading reaches the collector instead of becoming
  // an Error.
  emit(Resource.Loading)
  val result = try {
    repository.hlSource.fetchHotelList(params)
  } catch (e: Exception) {
    val serverError = repository.handleApiException(e)
    emit(Resource.Error(serverError))
    return
  }
  emit(Resource.Success(result))
}
