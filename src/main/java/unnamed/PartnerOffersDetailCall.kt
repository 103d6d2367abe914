/*
 * Passes the partner offers detail request for partnerId to the scope.
 */
package unnamed

class PartnerOffersDetailCall(private val partnerId: String) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.partnerOffersDetail(partnerId))
    }
}
