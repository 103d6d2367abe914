/*
 * When invoked with a NetworkCallScope, it requests fetchMyRewards built from the stored params
 * map.
 */
package unnamed

class FetchMyRewardsCall(private val params: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.fetchMyRewards(params))
    }
}
