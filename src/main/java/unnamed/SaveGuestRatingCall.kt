/*
 * Given a network call scope, issues the save-guest-rating request with the captured map.
 */
package unnamed

class SaveGuestRatingCall(
    private val map: HashMap<String, String>
) : Function1<NetworkCallScope, Unit> {

    override fun invoke(networkCall: NetworkCallScope) {
        with(ApiClient2.apiBookingCo) {
            networkCall.request(this.saveGuestRatingAsync(map))
        }
    }
}
