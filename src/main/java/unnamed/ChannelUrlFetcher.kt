package unnamed

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChannelUrlFetcher(val params: HashMap<String, String>) : Lambda<Unit>(1),
    Function1<NetworkCallScope, Unit> {
    /**
     * The result is stored on the scope, not returned.
     */
    override fun invoke(scope: NetworkCallScope) {
        scope.result = ApiClient.getApiBookingCo().fetchChannelUrl(params)
    }
}
