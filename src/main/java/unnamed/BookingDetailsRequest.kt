/*
 * Callable block that asks the scope to issue the booking-details call built from the token map.
 */
package unnamed

class BookingDetailsRequest(
    @JvmField val token: HashMap<String, String>
) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.getBookingDetailsAsync(token))
    }
}
