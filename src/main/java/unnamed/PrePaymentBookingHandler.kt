package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.model.HotelAvailabilityModel

/** A new availability of the booking: the total to pay follows it. */
class PrePaymentBookingHandler(private val activity: PrePaymentBaseActivity) : Observer<HotelAvailabilityModel> {
    override fun onChanged(value: HotelAvailabilityModel) {
        activity.pnSharedViewModel.updatePriceFromAvailability(value)
    }
}
