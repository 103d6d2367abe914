package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * Asks for the booked hotel's details: the slug goes to PpSharedVm.bookingRef, whose observer
 * (PaymentEventHandler) requests them.
 */
class FetchHotelDetailsAction(private val vm: PpSharedVm, private val slug: String?) : () -> Unit {
    override fun invoke() {
        vm.shouldLoadSlug = false
        vm.bookingRef.value = slug ?: ""
    }
}
