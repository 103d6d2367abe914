package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** The booking's room availability reached the pay-now page: its prices update the amounts to pay. */
class HotelDetailsHandler(private val activity: BookingPayNowActivity) : (HotelAvailabilityModel?) -> Unit {
    override fun invoke(model: HotelAvailabilityModel?) {
        model?.let { activity.sharedViewModel().updatePriceFromAvailability(it) }
    }
}
