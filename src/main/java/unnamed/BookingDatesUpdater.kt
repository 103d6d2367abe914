/*
 * Passes a network call scope the booking-dates change request built from the stored parameter
 * map.
 */
package unnamed

class BookingDatesUpdater(private val params: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.modifyBookingDatesAsync(params))
    }
}
