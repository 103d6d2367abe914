/*
 * Maps a fetch event to its repository request and writes each emitted state into the matching
 * holder on the view model. Each branch builds a cold flow and launchIn starts it in
 * viewModelScope, so invoke returns at once and collection follows the view model's lifetime.
 * Events other than the four handled ones do nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.HdViewModel
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts the request that belongs to [event] and publishes every emitted state
 * on the matching holder of [viewModel].
 */
class SetStateEventCoroutine4(
  val event: AnalyticsEvents,
  val viewModel: HdViewModel,
  val eventName: String?,
  val params: HashMap<String, Any>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (this.event) {
      AnalyticsEvents.FetchHotelDetail -> {
        // getHotelDetail gets this flow's collector; params, when present, is copied into a map
        // typed with nullable values.
        flow { getHotelDetail(this, viewModel.hdRepository, eventName, params?.let { HashMap<String, Any?>(it) }) }
            .onEach {viewModel.hotelDetail2.value = it}
            .launchIn(viewModel.viewModelScope)
      }
      AnalyticsEvents.FetchPriceAvailability -> {
        // Null params skips the request.
        params?.let { it ->
          viewModel.hdRepository.getHotelPriceAvailability(eventName, it)
              .onEach {viewModel.roomPrice.value = it}
              .launchIn(viewModel.viewModelScope)
        }
      }
      AnalyticsEvents.FetchRoomAvailability ->{
        params?.let { it ->
          flow { getHotelAvailability(viewModel.hdRepository, eventName, it) }
              .onEach {
                // Generics are erased at runtime, so the cast only checks that the value is a
                // Resource.
                @Suppress("UNCHECKED_CAST")
                viewModel.hotelAvailability2.value = it as Resource<HotelAvailabilityModel>
              }
              .launchIn(viewModel.viewModelScope)
        }
      }
      AnalyticsEvents.FetchLongStayDetail -> {
        params?.let { it->
          if(!eventName.isNullOrEmpty()) {
            flow { getLongStayHotelDetail(viewModel.hdRepository, eventName, it) }
                .onEach { viewModel.longStayDetails.value = it }
                .launchIn(viewModel.viewModelScope)
          }
        }
      }
      else -> {}
    }
  }
}
