package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills the steps screen from the booking after the payment: its dates, the toolbar title with
 * the booking code in place of "#", and the payment window left until payment_expire_at (the
 * countdown shows only while some is left). Launched in the view model's scope (main thread).
 */
class AvailabilityProcessingJob(
    private val vm: PpSharedVm,
    private val model: HotelAvailabilityModel,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val booking = model.mBooking ?: return
        vm.checkInDate.value = booking.mCheckInDate
        vm.checkOutDate.value = booking.mCheckOutDate
        vm.isLongStay.value = vm.booking.isLongStayFlow
        vm.applyLabels.value = vm.toolbarTitleKey.replace("#", booking.mMasterConfirmationCode ?: "")
        val remaining = try {
            StringUtils2.parseExpiryTime(booking.payment_expire_at)
        } catch (e: Exception) {
            0L
        }
        // Started once: a booking shown again (the screen restarted) keeps the running countdown.
        if (remaining > 0 && vm.paymentTimer == null) {
            vm.paymentTimeRemaining.value = remaining
            vm.isTimerVisible.value = true
        }
    }
}
