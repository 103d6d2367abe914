/*
 * Starts the sold-out hotel list request with the given parameters in the network scope it
 * receives.
 */
package unnamed

/** Fetches sold-out hotels */
class SoldOutHotelFetcher(private val params: HashMap<String, Any>) :
    Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceApiCo.fetchSoldOutHotelList(params))
    }
}
