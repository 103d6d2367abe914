/*
 * When invoked with a network call scope, passes it the popular-area-by-city request built from
 * the query map.
 */
package unnamed

import com.belmelio.app.network.retrofit.BelmelioApiProvider

import java.util.HashMap

class KoolKostPopularAreaFetcher(@JvmField val query: HashMap<String, String>) :
    Function1<NetworkCallScope, Unit> {

    override fun invoke(networkCallScope: NetworkCallScope) {
        networkCallScope.request(ApiClients.apiProvider.value.fetchPopularAreaByCity(query))
    }
}
