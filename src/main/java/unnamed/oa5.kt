package unnamed

import com.belmelio.app.network.retrofit.BelmelioApiProvider

import java.util.HashMap

class KoolKostPopularAreaFetcher(@JvmField val query: HashMap<String, String>) :
    LambdaBase(1), Function1<NetworkCallScope<Any?>, Unit> {

    /**
     * Emits the popular-area response for the given query map, passed on unchanged.
     */
    override fun invoke(networkCallScope: NetworkCallScope<Any?>) {
        networkCallScope.emit((ApiClients.belmelioApiProvider.value as BelmelioApiProvider).fetchPopularAreaByCity(query))
    }
}
