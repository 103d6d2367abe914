/*
 * Builds the pending-arrival booking call from the given parameters and passes it to the scope's
 * request method.
 */
package unnamed

import kotlin.jvm.functions.Function1

class PendingArrivalFetcher(private val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        val call = ApiClient2.apiBookingCo.getPendingArrivalData(params)
        scope.request(call)
    }
}
