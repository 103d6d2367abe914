package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelAvailabilityModel

/**
 * Reports the first showing of a booking's payment steps ("Voucher Visit"), as the Red Club
 * voucher's visit is reported on the same screen.
 */
class VoucherVisitEventTask(private val vm: PpSharedVm, private val model: HotelAvailabilityModel) : () -> Unit {
    override fun invoke() {
        val booking = model.mBooking ?: return
        val attributes = HashMap<String, Any>()
        attributes["Booking ID"] = AnalyticsUtils3.valueOrNullString(booking.mMasterConfirmationCode)
        attributes["status"] = AnalyticsUtils3.valueOrNullString(booking.mBookingStatus)
        attributes["Total Price"] = AnalyticsUtils3.valueOrNullString(booking.mDisplayNetAmount)
        attributes["Sub Payment Method"] = AnalyticsUtils3.valueOrNullString(booking.mBankName)
        attributes["Payment Method"] = AnalyticsUtils3.valueOrNullString(vm.paymentTypeName.value ?: "")
        attributes["is_new_payment_flow"] = true
        AnalyticsUtils3.trackCleverTapEvent("Voucher Visit", attributes)
    }
}
