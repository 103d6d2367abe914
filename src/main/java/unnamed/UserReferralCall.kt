package unnamed

/**
 * Keeps the request parameters so the user's referral page request (GET /api/v16/user_referral)
 * can run later inside a NetworkCallScope.
 */
class UserReferralCall(val requestParams: HashMap<String, Any>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiBookingCo.fetchUserReferral(this.requestParams))
    }
}
