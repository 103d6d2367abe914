package unnamed

/**
 * Implements the lambda type, so it can go wherever a NetworkCallScope block is expected.
 */
class FetchMyRewardsCall(private val params: HashMap<String, String>) : (NetworkCallScope.() -> Unit) {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.emit(ApiClient2.getApiBookingCo().fetchMyRewards(params))
    }
}
