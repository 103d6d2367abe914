package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.HotelAvailabilityModel

/** A refreshed availability (PrePaymentUpdateHandler, run through doOnIO) is kept in hotelAvailabilityLiveData, posted as ExtendBookingAvailabilityCoroutine does. */
class AvailabilityUpdateCallback(private val vm: PnSharedViewModel, private val value: HotelAvailabilityModel) : () -> Unit {
    override fun invoke() {
        vm.hotelAvailabilityLiveData.postValue(value)
    }
}
