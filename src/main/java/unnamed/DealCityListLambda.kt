/*
 * Passes a deal city list request built from params to the supplied network call scope.
 */
package unnamed

class DealCityListLambda(
    private val params: HashMap<String, String>
) : Function1<NetworkCallScope, Unit> {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(
            ApiClient2.apiBookingCo.getDealCityList(params)
        )
    }
}
