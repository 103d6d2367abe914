package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelAvailabilityModel

/** Keeps the availability answer of the chosen dates and rooms (HdResultHandler, on success). */
class HotelAvailabilityAction(
    private val viewModel: HdSharedViewModel,
    private val availability: HotelAvailabilityModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hotelAvailability = availability
    }
}
