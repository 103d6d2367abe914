/*
 * Passes the referral reward request built from requestParams to the network call scope.
 */
package unnamed

class ReferralRewardsCall(val requestParams: HashMap<String, Any>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.fetchReferralRewards(this.requestParams))
    }
}
