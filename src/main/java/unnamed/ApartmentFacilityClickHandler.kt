package unnamed

import com.belmelio.app.ui.fragment.ApartmentFragment
import java.util.HashMap

/**
 * Bound reference to sendApartmentFacilityClickedEvent(String, Int). invoke rebuilds that event on
 * the bound fragment.
 */
class ApartmentFacilityClickHandler(receiver: Any) : iq1(2, receiver, ApartmentFragment::class.java, "sendApartmentFacilityClickedEvent", "sendApartmentFacilityClickedEvent(Ljava/lang/String;I)V", 0), Function2<String?, Int, Unit> {
    override fun invoke(facilityName: String?, position: Int) {
        val receiver: ApartmentFragment = this.rFzCvy14g3 as ApartmentFragment
        val eventParams = HashMap<String, Any>().apply { put("rank", position) }
        eventParams.put("facility_name", AnalyticsUtils3.valueOrNullString(facilityName))
        eventParams.put("Hotel code", AnalyticsUtils3.valueOrNullString(receiver.hotelCode))
        eventParams.put("Booking ID", AnalyticsUtils3.valueOrNullString(receiver.bookingId))
        // Source is only ever booking_detail or booking_voucher.
        eventParams.put("source", if (receiver.isBookingDetailSource) "booking_detail" else "booking_voucher")
        AnalyticsUtils3.trackCleverTapEvent("Property facility clicked", eventParams)
    }
}
