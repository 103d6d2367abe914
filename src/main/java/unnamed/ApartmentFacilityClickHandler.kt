/*
 * Sends a CleverTap "Property facility clicked" event carrying the clicked facility's name, its
 * position as rank, the fragment's hotel code and booking ID, and whether the screen came from
 * booking detail or the voucher.
 */
package unnamed

import com.belmelio.app.ui.fragment.ApartmentFragment
import java.util.HashMap

class ApartmentFacilityClickHandler(private val receiver: Any) : Function2<String?, Int, Unit> {
    override fun invoke(facilityName: String?, position: Int) {
        val receiver: ApartmentFragment = this.receiver as ApartmentFragment
        val eventParams = HashMap<String, Any>().apply { put("rank", position) }
        eventParams.put("facility_name", AnalyticsUtils3.valueOrNullString(facilityName))
        eventParams.put("Hotel code", AnalyticsUtils3.valueOrNullString(receiver.hotelCode))
        eventParams.put("Booking ID", AnalyticsUtils3.valueOrNullString(receiver.bookingId))
        eventParams.put("source", if (receiver.isBookingDetailSource) "booking_detail" else "booking_voucher")
        AnalyticsUtils3.trackCleverTapEvent("Property facility clicked", eventParams)
    }
}
