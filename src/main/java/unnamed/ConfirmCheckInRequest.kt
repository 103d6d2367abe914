/*
 * Callback that passes the booking API's putConfirmCheckIn call, built from params, to the scope's
 * request.
 */
package unnamed

class ConfirmCheckInRequest(private val params: HashMap<String, Any>) : (NetworkCallScope) -> Unit {
    override fun invoke(netCall: NetworkCallScope) {
        netCall.request(
            call = ApiClient2.apiBookingCo
                .putConfirmCheckIn(params)
        )
    }
}
