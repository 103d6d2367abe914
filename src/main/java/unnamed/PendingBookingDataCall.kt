/*
 * Issues the pending-booking-data request with the given parameters through the supplied network
 * call scope when invoked.
 */
package unnamed

import java.util.HashMap

/**
 * Pending booking data with network call
 */
class PendingBookingDataCall(private val params: HashMap<String, Any>) :
    (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(
            ApiClient2.apiBookingCo.getPendingBookingData(params)
        )
    }
}
