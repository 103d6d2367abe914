package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.HdViewModel

/**
 * The requests (intents) of the hotel detail screen that HdViewModel.launchHdIntent takes:
 * SetStateEventCoroutine4 starts the request of the first four and publishes its states on the
 * view model; the tracking ones (search history, detail view, rate plan tracking) start no request.
 */
enum class AnalyticsEvents {
    FetchHotelDetail,
    FetchPriceAvailability,
    FetchRoomAvailability,
    FetchLongStayDetail,
    SearchHistory,
    HotelDetailView,
    TrackingEvent;

    /** Starts the request of this intent for [viewModel]: [label] is the slug or token it is for. */
    suspend fun setStateEvent(viewModel: HdViewModel, label: String?, data: HashMap<String, Any>?) {
        SetStateEventCoroutine4(this, viewModel, label, data).invoke(viewModel.viewModelScope)
    }
}
