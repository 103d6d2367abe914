package unnamed

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChannelUrlFetcher(val params: HashMap<String, String>) : Lambda<Unit>(1),
    Function1<NetworkCallScope, Unit> {
    /**
     * The call is handed to the scope, not returned.
     */
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.fetchChannelUrl(params))
    }
}
