/*
 * Maps a hotel event type to a repository query and pipes each emitted result into the matching
 * value holder on the view model. HotelList, FilteredHotels, SimilarHotels and SortedHotels all
 * call getHotels and differ only in the target holder; PromotedHotels calls getPromotedHotels.
 * Each flow is collected in viewModelScope, so the function returns at once and collection lasts
 * until that scope is cancelled. A null extraParams or any other event type launches nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.HlViewModel
import java.util.HashMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun setStateEvent(event2: HlEventTypes, extraParams: HashMap<String, Any>?, viewModel: HlViewModel) {
    val repository2 = viewModel.hlRepository
    if (event2 == HlEventTypes.HotelList) {
        extraParams?.run {
            val observable = repository2.getHotels(this@run)

            // Each call launches a separate collector. Repeating an event leaves earlier
            // collectors running, so more than one flow may write to the same holder.
            observable.onEach {
                viewModel.hotelList.value = it
            }
                .launchIn(viewModel.viewModelScope)
        }
    } else if (event2 == HlEventTypes.FilteredHotels) {
        extraParams?.run {
            val observable = repository2.getHotels(this@run)
            observable.onEach {
                viewModel.filteredHotels.value = it
            }
                .launchIn(viewModel.viewModelScope)
        }
    } else if (event2 == HlEventTypes.SimilarHotels) {
        extraParams?.run {
            val observable = repository2.getHotels(this@run)
            observable.onEach {
                viewModel.similarHotels.value = it
            }.launchIn(viewModel.viewModelScope)
        }
    } else if (event2 == HlEventTypes.SortedHotels) {
        extraParams?.run {
            val observable = repository2.getHotels(this@run)
            observable.onEach {
                viewModel.sortedHotels.value = it
            }.launchIn(viewModel.viewModelScope)
        }
    } else if (event2 == HlEventTypes.PromotedHotels) {
        extraParams?.run {
            // Promoted hotels use their own repository query but the same extraParams map.
            val observable = repository2.getPromotedHotels(this@run)
            observable.onEach {
                viewModel.promotedHotels.value = it
            }.launchIn(viewModel.viewModelScope)
        }
    }
}
