/*
 * Saves incomplete booking data on the default dispatcher only when the model holds a booking,
 * then always starts the payment countdown with that booking, even if null.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingVoucherCoroutine2(
    private val vm: PpSharedVm,
    private val model: HotelAvailabilityModel,
) {
    suspend fun run() {
        if (model.mBooking != null) {
            withContext(Dispatchers.Default) {
                vm.saveIncompleteBookingData(model)
            }
        }
        vm.runPaymentCountdown(model.mBooking)
    }
}
