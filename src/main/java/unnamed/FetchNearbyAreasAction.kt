/*
 * Issues, within the given network scope, a request for nearby-area data that matches the stored
 * query.
 */
package unnamed

import com.belmelio.app.network.retrofit.BelmelioApiProvider

class FetchNearbyAreasAction(val areaQuery: String) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(
        ApiClients.apiProvider.value.fetchNearByAreaApiData(areaQuery))
    }
}
